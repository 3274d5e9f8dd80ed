/*
 * Supplies a memory key and a disk key for an image request.
 */
package app.imageloader;

import app.imageloader.core.ImageRequest;

public interface ImageKeyProvider {

    String getKey(ImageRequest request);
    String getDiskKey(ImageRequest request);
}
