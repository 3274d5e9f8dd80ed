// Part of the GDT stand-in (com.qq.e, not served): the video settings that GDT's interstitial and express loaders
// take; the stand-in's creatives play no video, so they are only accepted.
package com.qq.e.comm.util;

import com.qq.e.ads.cfg.VideoOption;

public abstract class VideoAdSettings {
    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }
}
