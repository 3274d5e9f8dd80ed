// Stand-in for a type of ByteDance's vcloud network predictor (not served here), named in
// app.player.netpredict.Predictor and NetworkStats; no member of it is called.
package com.bytedance.vcloud.networkpredictor;

public interface g {
}
