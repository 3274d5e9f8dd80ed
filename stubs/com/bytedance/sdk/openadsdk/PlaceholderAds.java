// Part of the Pangle stand-in (com.bytedance.sdk.openadsdk, not served): what every ad of the stand-in network
// shows, the plain placeholder ad of the vimedia stand-in (a solid block naming its slot and form, with a close
// button), and the timing its callbacks follow: loads answer on the main looper, "shown" fires once the view is
// on screen, a video plays for VIDEO_MS. The test-only "no fill" setting is vimedia's (system property ad.nofill).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.common.BaseAdapter;
import com.vimedia.ad.nat.PlaceholderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

final class PlaceholderAds {
    static final int NO_FILL = 20001;
    static final long VIDEO_MS = 5000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private PlaceholderAds() {
    }

    static PlaceholderView view(Context context, String slot, String form) {
        PlaceholderView view = new PlaceholderView(context, slot);
        view.label.setText("Ad: " + slot + " (" + form + ")");
        return view;
    }

    /** A solid picture for the slot's self-rendered ads: a PNG file in the app's cache, by its path. */
    static String picture(Context context, String slot) {
        File file = new File(context.getCacheDir(), "pangle_" + slot + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(690, 388, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(0x30, 0x5f, 0xa8));
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    /** Answers a load later on the main looper: the fill, or the error callback for a "no fill" slot. */
    static void answer(AdSlot slot, Runnable fill, ErrorCallback error) {
        MAIN.post(() -> {
            if (BaseAdapter.isNoFill(slot.getCodeId())) {
                error.onError(NO_FILL, "no fill");
            } else {
                fill.run();
            }
        });
    }

    interface ErrorCallback {
        void onError(int code, String message);
    }

    static void post(Runnable r, long delay) {
        MAIN.postDelayed(r, delay);
    }

    /** Runs once the view is on screen (at once, posted, when it already is). */
    static void whenShown(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            MAIN.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    static void overActivity(Activity activity, View view) {
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    /** What a video ad reports while it plays over the activity. */
    interface VideoEvents {
        void shown();

        void clicked();

        void completed();

        void skipped();

        void closed();
    }

    /**
     * Plays a placeholder video over the activity: shown, clicked on a tap, completed after VIDEO_MS; the close
     * button before that skips it; closing ends it.
     */
    static void play(Activity activity, String slot, String form, VideoEvents events) {
        PlaceholderView view = view(activity, slot, form);
        boolean[] completed = {false};
        view.setOnClickListener(v -> events.clicked());
        view.setClickCloseListener(() -> {
            if (!completed[0]) events.skipped();
            completed[0] = true;
            remove(view);
            events.closed();
        });
        whenShown(view, () -> {
            events.shown();
            post(() -> {
                if (completed[0]) return;
                completed[0] = true;
                events.completed();
            }, VIDEO_MS);
        });
        overActivity(activity, view);
    }
}
