/*
 * Loads, shows and closes GDT native express ads on behalf of AdItem entries, keyed by each item's
 * id. loadMsg requests one ad and renders it. On render success, or on video caching for video
 * ads, the view goes into adViews and the item is told the load succeeded, while an 8-second timer
 * reports failure if the status has not advanced. showMsg only works after such a load: it wraps
 * the stored view in an inflated container with a close button, hands it to the host and records
 * the container in msgLayouts. closeMsg destroys the ad view and clears both maps for that id.
 */
package ad.headline.splash;

import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.bweandroidhvc.ldctspower.R;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;

import java.util.List;

import ad.session.AdHub;
import ad.session.AdItem;
import ad.session.AdViewHost;
import app.ui.util.ViewUtils;

public class NativeExpressAgent {

  /**
   * Rendered ad views waiting to be shown, filled by the load callbacks and read by showMsg.
   */
  public SparseArray<NativeExpressADView> adViews = new SparseArray<>();

  /**
   * Containers currently handed to a host, kept so closeMsg can detach them.
   */
  public SparseArray<FrameLayout> msgLayouts = new SparseArray<>();

  private static final String TAG = "GDTNativeExpressAgent";

  /**
   * Serves both the close button and outside callers: it destroys and forgets the ad view,
   * detaches its container, then lets the item re-check its status.
   */
  public void closeMsg(final AdItem loader) {

    NativeExpressADView adView = adViews.get(loader.getId());
    if (adView != null) {
      adView.destroy();
      adViews.remove(loader.getId());
    }

    View nativ = msgLayouts.get(loader.getId());
    ViewUtils.removeFromParent(nativ);
    msgLayouts.remove(loader.getId());
    loader.checkStatusChange();
  }

  /**
   * Reads the x, y, width and height extras as integers, so a missing or non-numeric extra throws
   * NumberFormatException before anything is shown.
   */
  public void showMsg(final AdItem loader, AdViewHost adViewHost) {
    NativeExpressADView adView = adViews.get(loader.getId());
    if (adView != null) {
      FrameLayout.LayoutParams ll = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

      int x = Integer.valueOf(loader.getExtra("x"));
      int y = Integer.valueOf(loader.getExtra("y"));
      int width = Integer.valueOf(loader.getExtra("width"));
      int height = Integer.valueOf(loader.getExtra("height"));

      ll.width = width;
      int msgHeight = ((width *720)/1280);
      if (height > (msgHeight + dpToPx(8f))) {
        ll.height = msgHeight + dpToPx(8f);
        y = y + ((height - msgHeight) / 2);
      } else {
        ll.height = height;
      }
      ll.setMargins(x, y, -1, -1);

      Log.i(TAG, "openMsg  x=" + x + " y=" + y + " width=" + width + " height" + height);

      // The layout and view ids are looked up by name in the application's package at run time
      // rather than taken from R constants.
      int layoutID = AdHub.instance().getApplication().getResources().getIdentifier("gdt_native_m_msg", "layout", AdHub.instance().getApplication().getPackageName());
      FrameLayout msgView = (FrameLayout) LayoutInflater.from(AdHub.instance().getApplication()).inflate(layoutID, null);
      int fl_adContainerId= AdHub.instance().getApplication().getResources().getIdentifier("fl_adContainer", "id", AdHub.instance().getApplication().getPackageName());
      FrameLayout frameLayout = msgView.findViewById(fl_adContainerId);
      frameLayout.addView(adView);

      int  imgCloseId= AdHub.instance().getApplication().getResources().getIdentifier("img_close", "id", AdHub.instance().getApplication().getPackageName());

      ImageView imgClose = msgView.findViewById(imgCloseId);
      // The close button runs the same closeMsg path as an outside close.
      imgClose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          closeMsg(loader);
        }
      });
      adViewHost.onClickView(msgView,"yuans");
      adView.setBackgroundColor(AdHub.instance().getApplication().getResources().getColor(R.color.white));
      // The container is recorded only after the open is marked successful, and closeMsg later
      // uses it to remove the view.
      loader.markOpenSuccess();
      msgLayouts.put(loader.getId(), msgView);
    } else {
      // Reached when no view is stored for this id, because the load has not yet succeeded or
      // closeMsg has already removed it.
      loader.reportOpenFail("", "msgView is null");
    }
  }


  /**
   * A new option set is built for each call, and loadMsg applies it to every request.
   */
  public final VideoOption buildVideoOption() {
    VideoOption.Builder builder = new VideoOption.Builder();
    //是否静音
    builder.setAutoPlayMuted(true);
    builder.setDetailPageMuted(true);
    //自动播放
    builder.setAutoPlayPolicy(1);
    //落地页播放
    builder.setEnableDetailPage(false);
    //封面
    builder.setNeedCoverImage(true);
    //进度条
    builder.setNeedProgressBar(true);

    return builder.build();
  }

  /**
   * Rounds half up for positive values. For example, 8 dp at density 2.75 gives 22.0 + 0.5, which
   * truncates to 22.
   */
  public final int dpToPx(float dip) {
    float density = AdHub.instance().getApplication().getResources().getDisplayMetrics().density; //屏幕密度
    float px = dip * density;
    return (int) (px + 0.5f);
  }

  public void loadMsg(final AdItem loader) {
    Log.i(TAG, "loadMsg");
    // Requests the ad at full width with its height chosen automatically.
    ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
    // The listener routes SDK events to the item: failures go to onLoadFailed, exposure to
    // onShown, clicks to onClicked2 and SDK closes to checkStatusChange.
    NativeExpressAD mAdManager = new NativeExpressAD(AdHub.instance().getApplication(), adSize, loader.getCode(), new NativeExpressAD.NativeExpressADListener() {
      @Override
      public void onNoAD(AdError adError) {
        Log.i(TAG, "loadMsg  onNoAD");
        loader.onLoadFailed(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
      }

      @Override
      public void onADLoaded(List<NativeExpressADView> list) {
        Log.i(TAG, "loadMsg  onADLoaded,id=" + loader.getId());
        // Called before the list is checked, so an empty response still reports data before it
        // reports failure.
        loader.onLoadData();
        if (list.size() > 0) {
          // Only the first view is used, which matches the single ad requested by loadAD(1).
          NativeExpressADView adevent = list.get(0);
          // For video ads the view is stored and success is reported again once the video is
          // cached, in addition to the render-success path below.
          if (adevent.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            Log.i(TAG, "loadMsg type is video,id=" + loader.getId());
            adevent.preloadVideo();
            adevent.setMediaListener(new NativeExpressMediaListener() {
              @Override
              public void onVideoInit(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoInit,id=" + loader.getId());

              }

              @Override
              public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoLoading,id=" + loader.getId());

              }

              @Override
              public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                Log.i(TAG, "loadMsg onVideoReady,id=" + loader.getId());
              }

              @Override
              public void onVideoStart(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoStart,id=" + loader.getId());

              }

              @Override
              public void onVideoPause(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoPause,id=" + loader.getId());

              }

              @Override
              public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoComplete,id=" + loader.getId());

              }

              @Override
              public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {

                Log.i(TAG, "loadMsg onVideoError,id=" + loader.getId() + ",errorMsg=" + adError.getErrorMsg() + ",errorCode=" + adError.getErrorCode());
              }

              @Override
              public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {

                Log.i(TAG, "loadMsg onVideoPageOpen,id=" + loader.getId());

              }

              @Override
              public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoPageClose,id=" + loader.getId());

              }

              @Override
              public void onVideoCached(NativeExpressADView nativeExpressADView) {
                Log.i(TAG, "loadMsg onVideoCached,id=" + loader.getId());
                adViews.put(loader.getId(), nativeExpressADView);
                loader.onLoadSuccess();
              }
            });
          }

          // Rendering ends in onRenderSuccess or onRenderFail, and only onRenderSuccess stores the
          // view for showMsg.
          adevent.render();

          // The Handler binds to the looper of the thread that runs this callback, so the timeout
          // check runs on that thread 8000 ms later.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              // Reports a failure only if, after the delay, the item's status value is still below
              // AdItem.statusLoading.
              if (loader.getStatusValue() < AdItem.statusLoading) {
                loader.onLoadFailed("", "Msg  onRenderFail 2");
                Log.i(TAG, "Msg  onRenderFail 2");
              }
            }
          }, 8000);


        } else {
          Log.e(TAG, "loadMsg  onADLoaded,size is 0");
          loader.onLoadFailed("", "loadMsg  onADLoaded,size is 0");
        }
      }

      @Override
      public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "Msg  onRenderFail 1");
        loader.onLoadFailed("", "Msg  onRenderFail 1");
      }

      @Override
      public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "Msg  onRenderSuccess");
        // The view is stored before the load is reported, since an open may follow the report at
        // once. showMsg finds nothing to show until this or onVideoCached runs.
        adViews.put(loader.getId(), adView);
        loader.onLoadSuccess();
      }

      @Override
      public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "Msg  onADExposure");
        loader.onShown();
      }

      @Override
      public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "Msg onADClicked");
        loader.onClicked2();

      }

      @Override
      public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "Msg  onADClosed");
        // Unlike closeMsg, this only notifies the item and leaves adViews and msgLayouts unchanged
        // for this id.
        loader.checkStatusChange();
      }

      @Override
      public void onADLeftApplication(NativeExpressADView adView) {

        Log.i(TAG, "Msg  onADLeftApplication");
      }

      @Override
      public void onADOpenOverlay(NativeExpressADView adView) {

        Log.i(TAG, "Msg  onADOpenOverlay");
      }

      @Override
      public void onADCloseOverlay(NativeExpressADView adView) {

        Log.i(TAG, "Msg  onADCloseOverlay");
      }

    });


    // These settings apply to the request sent by loadAD: the video option set, video durations
    // between 5 and 60, the in-app browser, and no download confirmation.
    mAdManager.setVideoPlayPolicy(1);
    mAdManager.setVideoOption(buildVideoOption());
    mAdManager.setMinVideoDuration(5);
    mAdManager.setMaxVideoDuration(60);
    mAdManager.setBrowserType(BrowserType.Inner);
    mAdManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
    // Requests a single ad, and its result arrives through the listener above.
    mAdManager.loadAD(1);
  }
}
