package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oOooo0.o00O0oOo.O0OOo0.oOO00oOo_2;
import oOooo0.o00O0oOo.O0OOo0.oOOoOO0o_2;
import oOooo0.o00O0oOo.O0OOo0.oooO00O_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.o00O0oOo_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oO00o0oO.o0O00000.oOOo000O_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oOooo0_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.ooOOOO0_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oooo000o.oOooO000_2;

/**
 * Builder whose overrides only narrow the return type so that chained calls keep returning
 * ImageRequestBuilder with the same TranscodeType.
 */
public class ImageRequestBuilder<TranscodeType>
        extends oOO00oOo_2<TranscodeType>
        implements Cloneable {

    public ImageRequestBuilder(oOooo0.o00O0oOo.O0OOo0.o0oOoo00 glide, oOOoOO0o_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0ooooOo() {
        // Each cast assumes the base method returns this builder or a clone of it. A base method
        // that returned a new builder of another class would fail here at runtime.
        return (ImageRequestBuilder<TranscodeType>) super.o0ooooOo();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oooO00O(oOOo000O_2 diskCacheStrategy) {
        return (ImageRequestBuilder<TranscodeType>) super.oooO00O(diskCacheStrategy);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> ooOOooOO(ooOOOO0_2<Bitmap> transformation) {
        return (ImageRequestBuilder<TranscodeType>) super.ooOOooOO(transformation);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOo00Oo(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.oOo00Oo(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oO0oo0O(Object model) {
        // Sets the model to load, and the narrowed return keeps the chain typed for the options
        // set after it.
        return (ImageRequestBuilder<TranscodeType>) super.oO0oo0O(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOOO0(oooO00O_2 priority) {
        return (ImageRequestBuilder<TranscodeType>) super.oOOO0(priority);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oO0oo0o(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.oO0oo0o(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOO00oOo() {
        return (ImageRequestBuilder<TranscodeType>) super.oOO00oOo();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOooo0(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.oOooo0(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0o0Ooo0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.o0o0Ooo0(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> OoooOOo() {
        return (ImageRequestBuilder<TranscodeType>) super.OoooOOo();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oO00000(boolean isCacheable) {
        return (ImageRequestBuilder<TranscodeType>) super.oO00000(isCacheable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o00O0o00() {
        return (ImageRequestBuilder<TranscodeType>) super.o00O0o00();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOO0oO0o(int width, int height) {
        // Width and height are forwarded unchanged, with no range check added here.
        return (ImageRequestBuilder<TranscodeType>) super.oOO0oO0o(width, height);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0(Class<?> resourceClass) {
        return (ImageRequestBuilder<TranscodeType>) super.o0(resourceClass);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o00Oo00(String signature) {
        // This overload takes a String signature, whereas o00O0oOo takes a signature object. Both
        // go to the base class unchanged.
        return (ImageRequestBuilder<TranscodeType>) super.o00Oo00(signature);
    }

    @Override
    public <Y> ImageRequestBuilder<TranscodeType> o0ooo0o0(oOooo0_2<Y> option, Y value) {
        return (ImageRequestBuilder<TranscodeType>) super.o0ooo0o0(option, value);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oo0O000() {
        // Returns this instead of the result of super, so the call modifies this builder in place
        // rather than producing a copy.
        super.oo0O000();
        return this;
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0OOOo0(Bitmap thumbnail) {
        // Takes a Bitmap for the thumbnail, and how it is used is decided by the base class.
        return (ImageRequestBuilder<TranscodeType>) super.o0OOOo0(thumbnail);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> ooOO0o0o(oOooo0.o00O0oOo.O0OOo0.oOOo000O_2<?, ? super TranscodeType> transitionOptions) {
        // Accepts transition options for any supertype of TranscodeType, so the shared cross-fade
        // factory can be applied to Drawable builders.
        return (ImageRequestBuilder<TranscodeType>) super.ooOO0o0o(transitionOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the clone is still an ImageRequestBuilder and
        // the cast holds.
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOOoO0O(oOooo0.o00O0oOo.O0OOo0.ooO0oOO.o0oOOoOO_2<TranscodeType> requestListener) {
        // The listener's type parameter must match TranscodeType, so a listener for Bitmap will
        // not compile on a Drawable builder.
        return (ImageRequestBuilder<TranscodeType>) super.oOOoO0O(requestListener);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0o0OOOo(int resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.o0o0OOOo(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oO0OOo0o(Integer resourceId) {
        return (ImageRequestBuilder<TranscodeType>) super.oO0OOo0o(resourceId);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> O0OOo0(oOooo0.o00O0oOo.O0OOo0.ooO0oOO.O0OOo0<?> requestOptions) {
        // Options are merged through the base class. Unlike ImageRequestManager.OooO, this method
        // does not first convert them into ImageRequestOptions.
        return (ImageRequestBuilder<TranscodeType>) super.O0OOo0(requestOptions);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0oOoo00() {
        return (ImageRequestBuilder<TranscodeType>) super.o0oOoo00();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o00o000o() {
        return (ImageRequestBuilder<TranscodeType>) super.o00o000o();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0O0OOo(o00O0oOo_2 downloadOnlyRequest) {
        return (ImageRequestBuilder<TranscodeType>) super.o0O0OOo(downloadOnlyRequest);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOooO000(Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.oOooO000(drawable);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o0O00000() {
        return (ImageRequestBuilder<TranscodeType>) super.o0O00000();
    }

    @Override
    public ImageRequestBuilder<TranscodeType> oOO0oO0(float sizeMultiplier) {
        return (ImageRequestBuilder<TranscodeType>) super.oOO0oO0(sizeMultiplier);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> o00O0oOo(oOooO000_2 signature) {
        return (ImageRequestBuilder<TranscodeType>) super.o00O0oOo(signature);
    }
}
