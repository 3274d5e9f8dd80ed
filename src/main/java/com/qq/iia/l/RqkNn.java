package com.qq.iia.l;

import android.app.Activity;
import android.os.Bundle;

import com.kwad.sdk.api.KsSplashScreenAd;

import app.ads.kuaishou.KuaiShouSplashAd;

/** Shows the Kuaishou splash that KuaiShouSplashAd loaded ("AD_PARAM" carries its ad item, when there is one) and finishes on its end. */
public class RqkNn extends Activity implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KsSplashScreenAd ad = KuaiShouSplashAd.currentAd;
        if (ad == null) {
            finish();
            return;
        }
        setContentView(ad.getView(this, this));
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowError(int code, String msg) {
        finish();
    }

    @Override
    public void onAdShowEnd() {
        finish();
    }

    @Override
    public void onAdShowStart() {
    }

    @Override
    public void onSkippedAd() {
        finish();
    }
}
