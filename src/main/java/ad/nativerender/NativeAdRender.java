/*
 * Shows native ad views in the shared "msg" container and keeps two maps keyed by AdItem:
 * preloaded bitmaps and the view currently on screen. loadPictures fills bitmapsByAd
 * asynchronously. showNativeAd then picks one of five layouts from the data's type string and the
 * item's sub-style. Each show method takes the preloaded bitmaps, builds the view, records its
 * geometry in the item's extras, registers it with the data, adds it to the container, calls
 * onShow and stores it in viewsByAd. A view leaves viewsByAd when its close listener fires or
 * closeMsgById matches its position name, and the item's onClose is called either way.
 */
package ad.nativerender;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.nat.NativeData;
import com.vimedia.ad.nat.NativeFullScreenView;
import com.vimedia.ad.nat.NativeMsgView;
import com.vimedia.ad.nat.NativeMsgWithMainPicture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.sdk.base.common.image.AdLoaderHolder;
import ad.core.util.common.screen.ScreenInfo;
import ad.core.util.common.screen.ScreenUtils;
import ad.sdk.base.common.ui.ToastHelper;
import app.ui.util.ViewUtils;
import ad.sdk.base.util.params.ExtrasHelper;
import ad.session.AdHub;
import ad.session.AdItem;
import ad.sdk.res.ui.R;

public class NativeAdRender {

    /**
     * The view last shown for each ad item; the close paths remove entries, and a new show for the
     * same item detaches the old view before putting the new one in its place.
     */
    public HashMap<AdItem, ViewGroup> viewsByAd = new HashMap<>();
    /**
     * Bitmaps preloaded per ad item; an entry appears only once every image callback has reported,
     * and every layout except the model one removes it on the next show for that item.
     */
    public HashMap<AdItem, List<Bitmap>> bitmapsByAd = new HashMap<>();

    public static NativeAdRender instance;

    /**
     * Creates the instance on first call; every later call returns the same object, so all callers
     * share the two maps.
     */
    public static NativeAdRender getInstance() {
        if (instance == null) instance = new NativeAdRender();
        return instance;
    }

    public void closeMsgById(String id) {
        // Stops after the first match, so only one view per position name is closed; removing from
        // the map during keySet iteration would make the iterator throw
        // ConcurrentModificationException on its next step.
        for (AdItem ad : viewsByAd.keySet()) {
            if (ad.getPositionName().equals(id)) {
                ViewUtils.removeFromParent(viewsByAd.get(ad));
                viewsByAd.remove(ad);
                ad.onClose();
                break;
            }
        }
    }

    public void showNativeAd(NativeData data, int width, int height, int x, int y) {
        if (data != null) {
            // A zero height is derived from the width in integer arithmetic, e.g. width 720 gives
            // 720 * 9 / 16 = 405.
            if (height == 0) height = width * 9 / 16;
            AdItem param = data.O0OOo0();
            ExtrasHelper.handle(param.getExtras());
            // The "model" type string takes precedence over the sub-style; otherwise sub-style 2
            // gives the main-picture layout, 1 full screen, 3 right-bottom, and any other value
            // the bottom-button layout.
            if (data.oooO00O().equals("model")) {
                showModelMsg(data, width, height, x, y);
            } else if (param != null && param.getSubStyle() == 2) {
                showMainPictureMsg(data, width, height, x, y);
            } else if (param != null && param.getSubStyle() == 1) {
                showFullScreenMsg(data, width, height, x, y);
            } else if (param != null && param.getSubStyle() == 3) {
                showRightBottomMsg(data, width, height, x, y);
            } else {
                showBottomButtonMsg(data, width, height, x, y);
            }
        }
    }

    /**
     * 预加载图片
     */
    public void loadPictures(AdItem item) {
        if (item == null) return;
        NativeData data = AdHub.instance().getNativeData(item);
        // The URL list from o00O0oOo() drives the preload: one load starts per non-null URL, and
        // every callback appends to the same list.
        if (data != null && data.o00O0oOo() != null && data.o00O0oOo().size() > 0) {
            final List<Bitmap> bitmaps = new ArrayList<>();
            for (String url : data.o00O0oOo()) {
                if (url == null) continue;
                AdLoaderHolder.getInstance().loadBitmap(AdHub.instance().getApplication(), url, new AdLoaderHolder.AdLoadListener() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        // A non-null bitmap is passed to oOOoOO0o only while o0oOoo00() still
                        // returns null.
                        if (bitmap != null && data.o0oOoo00() == null) {
                            data.oOOoOO0o(bitmap);
                        }
                        // Null bitmaps are appended too, so they count toward the total checked
                        // below.
                        bitmaps.add(bitmap);
                        // The list is stored only once every URL has reported.
                        if (bitmaps.size() == data.o00O0oOo().size()) {
                            getBitmaps(NativeAdRender.this).put(item, bitmaps);
                        }
                    }

                    @Override
                    public void onLoadFail(String url, String desc) {
                        // Failure adds nothing to the list, so with any failed URL the count never
                        // reaches the total and no bitmaps are stored for the item.
                        item.onLoadFailed("", "Picture load failed.");
                    }
                });
            }
        } else if (data == null || data.o0ooooOo() == null && !TextUtils.equals(data.oooO00O(), "model")) {
            item.reportOpenFail("", "NativeAd load failed.");
        }
    }

    /**
     * Raw-typed accessor the close listeners use through NativeAdRender.this to reach the shared
     * map.
     */
    public static HashMap getViews(NativeAdRender render) {
        return render.viewsByAd;
    }

    public static HashMap getBitmaps(NativeAdRender render) {
        return render.bitmapsByAd;
    }

    /**
     * Right-bottom layout: same flow as showBottomButtonMsg but with the o00o00oo style, its own
     * view id and a different width clamp.
     */
    public final void showRightBottomMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openMsgWithBottomButton:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);
        // Detaches any view already shown for this item; its map entry is overwritten by the put
        // at the end when the show succeeds.
        if (viewsByAd.get(data.O0OOo0()) != null) {
            ViewUtils.removeFromParent(viewsByAd.get(data.O0OOo0()));
        }
        List<Bitmap> bitmaps = bitmapsByAd.get(data.O0OOo0());
        // The preload is consumed here even if the show fails below, so showing again needs a
        // fresh loadPictures call.
        bitmapsByAd.remove(data.O0OOo0());
        if ((bitmaps != null && bitmaps.size() > 0) || data.o0ooooOo() != null) {
            final NativeMsgView msg = new NativeMsgView(AdHub.instance().getApplication(), NativeMsgView.o00o00oo);
            ScreenInfo info = ScreenUtils.getScreenInfo(AdHub.instance().getCurrentActivity());
            // The width is clamped against the space below y and the view is recentred, e.g. on a
            // 1080 by 1920 screen with y 1500 and width 600, 2100 exceeds 1920, so width becomes
            // (int)(420 * 1.3333334f) = 560 and x becomes (1080 - 560) / 2 = 260.
            if (y + width > info.getHeight()) {
                width = (int) ((info.getHeight() - y) * 1.3333334f);
                x = (info.getWidth() - width) / 2;
            } else if (y > info.getHeight()) {
                ToastHelper.show(AdHub.instance().getCurrentActivity(), "y值大于屏幕高");
                return;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y + ",windowWith=" + info.getWidth() + ",windowHeight=" + info.getHeight());
            // Geometry and style go into the item's extras as strings, after any clamp and before
            // o00O0oOo is called on the view.
            HashMap extra = data.O0OOo0().getExtras();
            extra.put("width", String.valueOf(width));
            extra.put("height", String.valueOf(height));
            extra.put("x", String.valueOf(x));
            extra.put("y", String.valueOf(y));
            extra.put("defStyleAttr", String.valueOf(NativeMsgView.o00o00oo));
            msg.o00O0oOo(data, data.O0OOo0(), bitmaps);
            msg.setClickCloseListener(new NativeMsgView.O0OOo0() {

                @Override
                public void O0OOo0() {
                    ViewUtils.removeFromParent(msg);
                    data.O0OOo0().onClose();
                    getViews(NativeAdRender.this).remove(data.O0OOo0());
                }
            });
            final List mediaViews = new ArrayList<View>();
            mediaViews.add(msg);
            msg.setId(R.id.dn_id_msg_RightBottom);
            // The same view is registered with the data as both the root and the only media view,
            // using its own layout params, before it is added to the container.
            data.oOO00oOo(msg, mediaViews, msg.getLayoutParams());
            AdHub.instance().getContainer("msg").addView(msg, msg.getLayoutParams());
            data.O0OOo0().onShow();
            viewsByAd.put(data.O0OOo0(), msg);
        } else {
            data.O0OOo0().reportOpenFail("", "Bitmap is null");
        }
    }

    public final void showBottomButtonMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openMsgWithBottomButton:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);
        if (viewsByAd.get(data.O0OOo0()) != null) {
            ViewUtils.removeFromParent(viewsByAd.get(data.O0OOo0()));
        }
        List<Bitmap> bitmaps = bitmapsByAd.get(data.O0OOo0());
        bitmapsByAd.remove(data.O0OOo0());
        if ((bitmaps != null && bitmaps.size() > 0) || data.o0ooooOo() != null) {
            final NativeMsgView msg = new NativeMsgView(AdHub.instance().getApplication(), NativeMsgView.ooO0oOO);
            ScreenInfo info = ScreenUtils.getScreenInfo(AdHub.instance().getCurrentActivity());
            // Here the clamped width is just the space below y, e.g. screen 1080 by 1920, y 1500,
            // width 600 gives width 420 and x 330.
            if (y + width > info.getHeight()) {
                width = info.getHeight() - y;
                x = (info.getWidth() - width) / 2;
            } else if (y > info.getHeight()) {
                ToastHelper.show(AdHub.instance().getCurrentActivity(), "y值大于屏幕高");
                return;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y + ",windowWith=" + info.getWidth() + ",windowHeight=" + info.getHeight());
            HashMap extra = data.O0OOo0().getExtras();
            extra.put("width", String.valueOf(width));
            extra.put("height", String.valueOf(height));
            extra.put("x", String.valueOf(x));
            extra.put("y", String.valueOf(y));
            extra.put("defStyleAttr", String.valueOf(NativeMsgView.ooO0oOO));
            msg.o00O0oOo(data, data.O0OOo0(), bitmaps);
            msg.setClickCloseListener(new NativeMsgView.O0OOo0() {

                @Override
                public void O0OOo0() {
                    ViewUtils.removeFromParent(msg);
                    data.O0OOo0().onClose();
                    getViews(NativeAdRender.this).remove(data.O0OOo0());
                }
            });
            final List mediaViews = new ArrayList<View>();
            mediaViews.add(msg);
            msg.setId(R.id.dn_id_msg_Bottom);
            data.oOO00oOo(msg, mediaViews, msg.getLayoutParams());
            AdHub.instance().getContainer("msg").addView(msg, msg.getLayoutParams());
            data.O0OOo0().onShow();
            viewsByAd.put(data.O0OOo0(), msg);
        } else {
            data.O0OOo0().reportOpenFail("", "Bitmap is null");
        }
    }

    /**
     * 显示大卡片广告
     */
    public final void showFullScreenMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openMsgWithBottomButton:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);
        if (viewsByAd.get(data.O0OOo0()) != null) {
            ViewUtils.removeFromParent(viewsByAd.get(data.O0OOo0()));
        }
        List<Bitmap> bitmaps = bitmapsByAd.get(data.O0OOo0());
        bitmapsByAd.remove(data.O0OOo0());
        if ((bitmaps != null && bitmaps.size() > 0) || data.o0ooooOo() != null) {
            // Width, height, x and y are only logged for this layout; the view fills the container
            // with MATCH_PARENT and receives just the first preloaded bitmap, or null when it
            // relies on the o0ooooOo() view.
            final NativeFullScreenView fullScreen = new NativeFullScreenView(AdHub.instance().getApplication());
            fullScreen.o0(data, bitmaps != null && bitmaps.size() > 0 ? bitmaps.get(0) : null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            final List mediaViews = new ArrayList<View>();
            mediaViews.add(fullScreen);
            AdHub.instance().getContainer("msg").addView(fullScreen, params);
            fullScreen.setId(R.id.dn_id_msg_FullScreen);
            data.oOO00oOo(fullScreen, mediaViews, params);
            data.O0OOo0().onShow();
            // The close listener is attached after onShow, whereas the other view layouts set it
            // before the view is added.
            fullScreen.setClickCloseListener(new NativeFullScreenView.O0OOo0() {

                @Override
                public void O0OOo0() {
                    ViewUtils.removeFromParent(fullScreen);
                    data.O0OOo0().onClose();
                    getViews(NativeAdRender.this).remove(data.O0OOo0());
                }
            });
            viewsByAd.put(data.O0OOo0(), fullScreen);
        } else {
            data.O0OOo0().reportOpenFail("", "Bitmap is null");
        }
    }

    public final void showMainPictureMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openNativeMsgWithMainPicture:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);
        // Bitmaps are taken before the check, and unlike the other image layouts a "model" type
        // also passes it; the old view is detached only once the check passes.
        List<Bitmap> bitmaps = bitmapsByAd.get(data.O0OOo0());
        bitmapsByAd.remove(data.O0OOo0());
        if ((bitmaps != null && bitmaps.size() > 0) || data.o0ooooOo() != null || data.oooO00O().equals("model")) {
            if (viewsByAd.get(data.O0OOo0()) != null) {
                ViewUtils.removeFromParent(viewsByAd.get(data.O0OOo0()));
            }
            ScreenInfo info = ScreenUtils.getScreenInfo(AdHub.instance().getCurrentActivity());
            if (y + width > info.getHeight()) {
                // e.g. screen 1080 by 1920, y 1500, width 600: width becomes (int)(420 *
                // 1.7777778f) = 746 and x becomes (1080 - 746) / 2 = 167.
                width = (int) ((info.getHeight() - y) * 1.7777778f);
                x = (info.getWidth() - width) / 2;
            } else if (y > info.getHeight()) {
                ToastHelper.show(AdHub.instance().getCurrentActivity(), "y值大于屏幕高");
                return;
            }
            Log.i("AdNativeRend", "openMsgWithBottomButton2:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y + ",windowWith=" + info.getWidth() + ",windowHeight=" + info.getHeight());
            HashMap extra = data.O0OOo0().getExtras();
            extra.put("width", String.valueOf(width));
            extra.put("height", String.valueOf(height));
            extra.put("x", String.valueOf(x));
            extra.put("y", String.valueOf(y));
            final NativeMsgWithMainPicture msg = new NativeMsgWithMainPicture(AdHub.instance().getApplication());
            msg.o0o00O(data, data.O0OOo0(), bitmaps);
            msg.setClickCloseListener(new NativeMsgWithMainPicture.O0OOo0() {

                @Override
                public void O0OOo0() {
                    ViewUtils.removeFromParent(msg);
                    data.O0OOo0().onClose();
                    getViews(NativeAdRender.this).remove(data.O0OOo0());
                }
            });
            final List mediaViews = new ArrayList<View>();
            mediaViews.add(msg);
            msg.setId(R.id.dn_id_msg_MainPicture);
            data.oOO00oOo(msg, mediaViews, msg.getLayoutParams());
            AdHub.instance().getContainer("msg").addView(msg, msg.getLayoutParams());
            data.O0OOo0().onShow();
            viewsByAd.put(data.O0OOo0(), msg);
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture success  id is " + data.O0OOo0().getId());
        } else {
            Log.i("AdNativeRend", "openNativeMsgWithMainPicture openFail " + data.O0OOo0().getExtras().toString());
            data.O0OOo0().reportOpenFail("", "Not bitmap");
        }
    }

    public final void showModelMsg(final NativeData data, int width, int height, int x, int y) {
        Log.i("AdNativeRend", "openNativeMsgWithModel:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y);

        // This layout needs only the "model" type and leaves bitmapsByAd untouched.
        if (data.oooO00O().equals("model")) {
            if (viewsByAd.get(data.O0OOo0()) != null) {
                ViewUtils.removeFromParent(viewsByAd.get(data.O0OOo0()));
            }
            Application context = AdHub.instance().getApplication();
            ScreenInfo info = ScreenUtils.getScreenInfo(AdHub.instance().getCurrentActivity());
            // The clamp also makes the box square, e.g. screen 1080 by 1920, y 1600, width 600
            // gives width and height 320 and x 380.
            if (y + width > info.getHeight()) {
                width = info.getHeight() - y;
                x = (info.getWidth() - width) / 2;
                height = width;
            } else if (y > info.getHeight()) {
                ToastHelper.show(AdHub.instance().getCurrentActivity(), "y值大于屏幕高");
                return;
            }
            // An empty FrameLayout is placed at x, y through margins and handed to the data with
            // oOO00oOo; no close listener is set here, so within this class its entry leaves
            // viewsByAd only through closeMsgById.
            FrameLayout layout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.leftMargin = x;
            params.topMargin = y;
            Log.i("AdNativeRend", "openNativeMsgWithModel2:width=" + width + ",height=" + height + ",x=" + x + ",y=" + y + ",windowWith=" + info.getWidth() + ",windowHeight=" + info.getHeight());
            final List mediaViews = new ArrayList<View>();
            mediaViews.add(layout);
            AdHub.instance().getContainer("msg").addView(layout, params);
            data.oOO00oOo(layout, mediaViews, params);
            viewsByAd.put(data.O0OOo0(), layout);
            data.O0OOo0().onShow();

        } else {
            Log.i("AdNativeRend", "openNativeMsgWithModel openFail " + data.O0OOo0().getExtras().toString());
            data.O0OOo0().reportOpenFail("", "openNativeMsgWithModel open fail");
        }
    }

}
