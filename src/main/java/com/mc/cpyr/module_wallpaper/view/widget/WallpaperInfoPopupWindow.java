/*
 * A popup window that, when constructed, inflates its info layout from the given context. It then
 * sets that layout as content and configures itself to take focus and to close when a touch lands
 * outside it.
 */
package com.mc.cpyr.module_wallpaper.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.core.modules.wallpaper.DislikeState;

/**
 * 壁纸信息负责类
 *
 */
public final class WallpaperInfoPopupWindow extends PopupWindow {
    public Context mContext;
    /**
     * mContext must be assigned before inflateLayout runs, because inflation reads it.
     */
    public WallpaperInfoPopupWindow(Context context) {
        super(context);
        this.mContext = context;
        inflateLayout();
    }

    public final void setupPopup(View view) {
        setContentView(view);
        //popWindow弹出的背景颜色
        setBackgroundDrawable(new ColorDrawable());
        //触摸popupwindow外部，popupwindow消失
        setOutsideTouchable(true);
        //设置可以获得焦点
        setFocusable(true);
        //触摸事件的处理
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击Popupwindow的外部会先响应OUTSIDE事件，再执行ACTION_DOWN也就是点击事件
                if (event.getAction()== MotionEvent.ACTION_OUTSIDE){
                    Log.i("poPupWindowOutsideImpl", "poPupWindowOutsideImpl: ");
                    dismiss();
                }
                // Returning false hands every event on to the popup's normal handling, so touches
                // inside still reach the content views.
                return false;
            }
        });
    }
    public final void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null parent, layout parameters declared on the XML root are not applied to the
        // inflated view.
        View view = inflater.inflate(DislikeState.wallpaper_popup_window_img_info,null);
        // 监听触摸其它位置，退出
        setupPopup(view);
    }

}
