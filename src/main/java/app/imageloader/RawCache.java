/*
 * Memory cache mapping string keys to undecoded image bytes.
 */
package app.imageloader;

import app.imageloader.core.ImageRequest;

public interface RawCache extends ImageRequest.Cache<String, byte[]> {
}
