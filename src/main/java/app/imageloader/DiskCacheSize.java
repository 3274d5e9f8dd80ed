/*
 * Sizes the image memory cache and the image disk cache, and names the disk cache directory. The
 * create factory takes one sixteenth of the heap limit for memory and one sixteenth of the free
 * space in the data directory for disk, with a floor of 10 MiB. The sizes and the directory are
 * public fields, read through the getters below.
 */
package app.imageloader;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class DiskCacheSize {

    public int cacheSizeBytes;
    public long cacheSize;
    public File cacheDir;

    public DiskCacheSize(int cacheSizeBytes, long cacheSize, File cacheDir) {
        this(cacheSizeBytes, cacheSize, cacheSizeBytes != 0, cacheSize != 0, cacheDir);
    }

    public DiskCacheSize(int cacheSizeBytes, long cacheSize, boolean inMemory, boolean onDisk, File cacheDir) {
        this.cacheSize = cacheSize;
        this.cacheSizeBytes = cacheSizeBytes;
        this.cacheDir = cacheDir;
    }

    /**
     * Available bytes in the data directory.
     */
    public static long getAvailableDiskBytes() {
        File dataDir = Environment.getDataDirectory();
        StatFs stat;
        stat = new StatFs(dataDir.getPath());

        long blockSize = stat.getBlockSize();
        // The block count is an int and the block size is a long, so the product is computed in
        // long. A 4096-byte block size with 1000 free blocks gives 4096000.
        return stat.getAvailableBlocks() * blockSize;
    }

    public static DiskCacheSize create(Context context) {
        // With a 256 MiB heap limit the memory budget is 268435456 / 16 = 16777216 bytes.
        int cacheSize = (Long.valueOf(Runtime.getRuntime().maxMemory())).intValue() / 16;
        //检索可用磁盘空间
        final long availableDisk = getAvailableDiskBytes();
        //磁盘容量
        final long diskCapacity = Math.max(availableDisk / 16, 10 * 1024 * 1024);
        final File cacheDir = new File(context.getFilesDir(), "image");
        return new DiskCacheSize(cacheSize, diskCapacity, cacheDir);
    }

    /**
     * Returns cacheSize, the disk capacity, and not the field cacheSizeBytes.
     */
    public long getCacheSizeBytes() {
        return cacheSize;
    }

    public File getCacheDir() {
        return cacheDir;
    }

    /**
     * Returns cacheSizeBytes, the memory budget worked out in create.
     */
    public int getMaxMemorySize() {
        return cacheSizeBytes;
    }
}
