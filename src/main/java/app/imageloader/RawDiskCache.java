/*
 * Byte cache keyed by string that can also open entries as streams.
 */
package app.imageloader;

import java.io.InputStream;

import app.imageloader.core.ImageRequest;

public interface RawDiskCache extends ImageRequest.Cache<String, byte[]> {
    public InputStream open(String key);
}
