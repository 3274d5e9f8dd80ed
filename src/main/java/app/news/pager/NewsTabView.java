/*
 * A tab label: a centred LinearLayout holding a single-line TextView. The constructor stores the
 * side padding and width before initView builds the child, because initView reads both to size its
 * margins. The setters then forward to that TextView.
 */
package app.news.pager;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.R;

import app.dp.news.feed.list.util.DimenUtils;

public class NewsTabView extends LinearLayout {
    public TextView titleView;
    /**
     * Read only in initView; changing either after construction has no effect on layout.
     */
    public int tabWidth = LayoutParams.WRAP_CONTENT;
    public int sidePadding = 10;

    public NewsTabView(Context context, int sidePadding, int tabWidth) {
        super(context);
        this.sidePadding = sidePadding;
        this.tabWidth = tabWidth;
        initView();
    }

    public void initView() {
        Context context = getContext();
        setGravity(Gravity.CENTER);
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ttdp_news_channel_text_size));
        textView.setFocusable(true);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setTextColor(context.getResources().getColor(R.color.ttdp_news_tab_text_color));
        textView.setIncludeFontPadding(false);
        TextPaint paint = textView.getPaint();
        // FILL_AND_STROKE lets setStrokeWidth thicken the glyphs, giving bolder text without a
        // bold typeface.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Adding 0.5f before the cast rounds to the nearest pixel, e.g. a converted 27.5 becomes
        // 28.
        int tabSideMargin = (int) (DimenUtils.dp2px(sidePadding) + 0.5f);
        // A fixed tab width drops the side margins; only wrap-content tabs get them.
        if (tabWidth != LayoutParams.WRAP_CONTENT) {
            tabSideMargin = 0;
        }
        LayoutParams params = new LayoutParams(tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(tabSideMargin, 0, tabSideMargin, 0);
        params.gravity = Gravity.CENTER;
        titleView = textView;
        addView(textView, params);
    }

    /**
     * A width of 0 draws normal-weight text; invalidate forces a redraw with the new stroke.
     */
    public void setStrokeWidth(float width) {
        TextPaint paint = titleView.getPaint();
        paint.setStrokeWidth(width);
        titleView.invalidate();
    }

    public void setText(CharSequence text) {
        titleView.setText(text);
    }

    public void setTextColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        titleView.setTextColor(colors);
    }

    /**
     * The size is taken in raw pixels, not scaled sp.
     */
    public void setTextSize(int pix) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pix);
    }

}
