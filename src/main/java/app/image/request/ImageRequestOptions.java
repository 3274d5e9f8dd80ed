package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oOooo0.o00O0oOo.O0OOo0.ooO0oOO.o0_2;
import oOooo0.o00O0oOo.O0OOo0.oooO00O_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.o00O0oOo_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oO00o0oO.o0O00000.oOOo000O_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oOooo0_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.ooOOOO0_2;
import oOooo0.o00O0oOo.O0OOo0.ooooOooO.oooo000o.oOooO000_2;

/**
 * Options type whose overrides only narrow the return type, so chains like placeholder, then size,
 * then cache strategy stay typed without casts at the call site.
 */
public final class ImageRequestOptions
        extends o0_2
        implements Cloneable {

    @Override
    public ImageRequestOptions oo0O000() {
        // Returns this, not the result of super, so the call modifies this instance in place
        // rather than yielding a copy.
        super.oo0O000();
        return this;
    }

    @Override
    public ImageRequestOptions o0(Class<?> resourceClass) {
        // Every cast in this class assumes the base methods return either this instance or a clone
        // of it, so their runtime type stays ImageRequestOptions.
        return (ImageRequestOptions) super.o0(resourceClass);
    }

    @Override
    public ImageRequestOptions oO0oo0o(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.oO0oo0o(skipMemoryCache);
    }

    @Override
    public ImageRequestOptions oOO0oO0o(int overrideWidth, int overrideHeight) {
        // Both dimensions go to the base method unchanged, and this class adds no range check.
        return (ImageRequestOptions) super.oOO0oO0o(overrideWidth, overrideHeight);
    }

    @Override
    public ImageRequestOptions o00O0oOo(oOooO000_2 signature) {
        return (ImageRequestOptions) super.o00O0oOo(signature);
    }

    @Override
    public ImageRequestOptions oooO00O(oOOo000O_2 cacheStrategy) {
        return (ImageRequestOptions) super.oooO00O(cacheStrategy);
    }

    @Override
    public ImageRequestOptions oOooO000(Drawable drawable) {
        return (ImageRequestOptions) super.oOooO000(drawable);
    }

    @Override
    public ImageRequestOptions oOo00Oo(Drawable drawable) {
        return (ImageRequestOptions) super.oOo00Oo(drawable);
    }

    @Override
    public ImageRequestOptions oOooo0(int fallbackResourceId) {
        return (ImageRequestOptions) super.oOooo0(fallbackResourceId);
    }

    @Override
    public ImageRequestOptions o0o0OOOo(int placeholderResourceId) {
        return (ImageRequestOptions) super.o0o0OOOo(placeholderResourceId);
    }

    @Override
    public ImageRequestOptions OoooOOo() {
        return (ImageRequestOptions) super.OoooOOo();
    }

    @Override
    public ImageRequestOptions O0OOo0(oOooo0.o00O0oOo.O0OOo0.ooO0oOO.O0OOo0<?> toClone) {
        // Copies settings from any options object into this one, which is how ImageRequestManager
        // turns base-typed options into this type.
        return (ImageRequestOptions) super.O0OOo0(toClone);
    }

    @Override
    public ImageRequestOptions o0o00O() {
        return (ImageRequestOptions) super.o0o00O();
    }

    @Override
    public ImageRequestOptions o0o0Ooo0(float sizeMultiplier) {
        return (ImageRequestOptions) super.o0o0Ooo0(sizeMultiplier);
    }

    @Override
    public ImageRequestOptions oO00000(boolean isCacheable) {
        return (ImageRequestOptions) super.oO00000(isCacheable);
    }

    @Override
    public <Y> ImageRequestOptions o0ooo0o0(oOooo0_2<Y> option, Y value) {
        return (ImageRequestOptions) super.o0ooo0o0(option, value);
    }

    @Override
    public ImageRequestOptions oOOO0(oooO00O_2 priority) {
        return (ImageRequestOptions) super.oOOO0(priority);
    }

    @Override
    public ImageRequestOptions o00O0o00() {
        return (ImageRequestOptions) super.o00O0o00();
    }

    @Override
    public ImageRequestOptions o00o000o() {
        return (ImageRequestOptions) super.o00o000o();
    }

    @Override
    public ImageRequestOptions ooOOooOO(ooOOOO0_2<Bitmap> transformation) {
        return (ImageRequestOptions) super.ooOOooOO(transformation);
    }

    @Override
    @SafeVarargs
    public final ImageRequestOptions oOOo0OOO(ooOOOO0_2<Bitmap>... transformations) {
        // SafeVarargs is only allowed on final methods here, so this override must stay final.
        return (ImageRequestOptions) super.oOOo0OOO(transformations);
    }

    @Override
    public ImageRequestOptions o0O0OOo(o00O0oOo_2 downloadOnlyRequest) {
        return (ImageRequestOptions) super.o0O0OOo(downloadOnlyRequest);
    }

    @Override
    public ImageRequestOptions clone() {
        // The cast holds because Object.clone keeps the runtime class of the object it copies.
        return (ImageRequestOptions) super.clone();
    }
}
