/*
 * Fills and reads the fields inherited from NativeData: an adapter sets title, description, button
 * text, icon URL, logo bitmap, media view, image URLs, render type, a register listener and an
 * arbitrary payload through the setters, and the overridden accessors hand the same fields back to
 * the rendering side.
 */
package ad.nativerender;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.vimedia.ad.nat.NativeData;

import java.util.List;

import ad.session.AdItem;

public class NativeAdData extends NativeData {
    public NativeAdData(Context context, AdItem param) {
        super(context, param);
    }

    public void setMediaView(View value) {
        mediaView = value;
    }

    /**
     * Writes the same mediaView field as setMediaView, so whichever of the two is called last is
     * what o0ooooOo returns.
     */
    public void setVideo(View video) {
        mediaView = video;
    }

    public o0oOoo00 getMediaListener() {
        return mMediaListener;
    }

    /**
     * Stores an untyped payload that getData returns unchanged; callers cast it themselves.
     */
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public String o0O00000() {
        return mButtonText;
    }

    @Override
    public String o0oOOoOO() {
        return mDesc;
    }

    public void setIconUrl(String iconUrl) {
        mIconUrl = iconUrl;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    @Override
    public View o0ooooOo() {
        return mediaView;
    }

    public O0OOo0 getDownloadListener() {
        return mDownloadListener;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    /**
     * 广告标题
     */
    @Override
    public String oOooo0() {
        return mTitle;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setRegisterListener(o0O00000_2 listener) {
        mRegisterListener = listener;
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
    }

    /**
     * 设置广告的Logo
     */
    public void setLogoBitmap(Bitmap logoBitmap) {
        this.mLogoBitmap = logoBitmap;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    public AdItem getAdParam() {
        return mADParam;
    }

    /**
     * Appends rather than replaces, so calling this twice keeps the URLs from both calls,
     * duplicates included.
     */
    public void addImageList(List<String> strings) {
        mImageList.addAll(strings);
    }

    public Object getData() {
        return data;
    }
}
