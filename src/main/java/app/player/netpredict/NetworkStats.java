/*
 * Implements g with two mutable long fields, both zero until set, read and written through plain
 * accessors; onCount, onDuration and onHost have empty bodies, so their arguments are dropped.
 */
package app.player.netpredict;

import com.bytedance.vcloud.networkpredictor.g;

public class NetworkStats implements g {
    public long lastTime;
    public long totalBytes;

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime2) {
        lastTime = lastTime2;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes2) {
        totalBytes = totalBytes2;
    }

    public void onCount(int code) {
    }

    public void onDuration(long duration) {
    }

    public void onHost(String host) {
    }
}
