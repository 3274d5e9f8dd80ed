// Stand-in for GDT's self-rendered native ad (com.qq.e.ads.nativ.NativeUnifiedADData; GDT is not served): one
// plain single-picture ad (its picture a solid PNG in the cache folder) naming its placement; once bound to its
// views it reports its exposure, and a tap on a bound view a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class NativeUnifiedADData {
    private static final int WIDTH = 64;
    private static final int HEIGHT = 36;
    private final String placement;
    private final String imgUrl;
    private NativeADEventListener listener;
    private NativeADEventListenerWithClickInfo clickInfoListener;

    NativeUnifiedADData(Context context, String placement) {
        this.placement = placement;
        this.imgUrl = picture(context);
    }

    /** The placeholder picture, written once. */
    private static String picture(Context context) {
        File file = new File(context.getCacheDir(), "gdt_native.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x30, 0x5f, 0xa8));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return null;
            }
        }
        return file.toURI().toString();
    }

    public String getTitle() {
        return "Ad: " + placement;
    }

    public String getDesc() {
        return placement;
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<String> getImgList() {
        return Collections.singletonList(imgUrl);
    }

    public int getAdPatternType() {
        return AdPatternType.NATIVE_1IMAGE_2TEXT;
    }

    public int getPictureWidth() {
        return WIDTH;
    }

    public int getPictureHeight() {
        return HEIGHT;
    }

    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void setNativeAdEventListener(NativeADEventListenerWithClickInfo listener) {
        this.clickInfoListener = listener;
    }

    /** Taps on the click views report clicks; the exposure follows on the main looper. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews) {
        // The container and layout params go unused in this stub; GDT places its ad logo in the
        // container with them.
        for (View view : clickViews) {
            view.setOnClickListener(v -> {
                if (listener != null) listener.onADClicked();
                if (clickInfoListener != null) clickInfoListener.onADClicked(v);
            });
        }
        // Exposure follows every bind here, seen or not; GDT reports it once the container is
        // shown on screen.
        StandIn.MAIN.post(() -> {
            if (listener != null) listener.onADExposed();
            if (clickInfoListener != null) clickInfoListener.onADExposed();
        });
    }

    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {
    }

    public void preloadVideo(VideoPreloadListener listener) {
    }

    public void startVideo() {
    }

    public void pauseVideo() {
    }
}
