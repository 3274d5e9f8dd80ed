/*
 * Selects whether a load yields a decoded Bitmap or raw bytes.
 */
package app.imageloader;

public enum ResultType {
    /**
     * 返回bitmap
     */
    BITMAP,
    /**
     * 返回原始图片字节流，不会解码
     */
    RAW
}
