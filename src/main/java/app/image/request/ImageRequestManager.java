package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import oOooo0.o00O0oOo.O0OOo0.o0oOoo00;
import oOooo0.o00O0oOo.O0OOo0.oO00o0oO.oO00o0oO_2;
import oOooo0.o00O0oOo.O0OOo0.oOOoOO0o_2;
import oOooo0.o00O0oOo.O0OOo0.ooO0oOO.o0_2;

/**
 * Narrows every builder-returning method to ImageRequestBuilder so that chained calls keep the
 * app's typed options methods.
 */
public class ImageRequestManager
        extends oOOoOO0o_2 {

    public ImageRequestManager(o0oOoo00 context, oOooo0.o00O0oOo.O0OOo0.oO00o0oO.oOOoOO0o_2 componentRequest, oO00o0oO_2 lifecycle, Context appContext) {
        super(context, componentRequest, lifecycle, appContext);
    }

    @Override
    public ImageRequestBuilder<Bitmap> o0oOoo00() {
        // The casts hold only because o0o00O below always creates an ImageRequestBuilder, and the
        // base methods are expected to route through it.
        return (ImageRequestBuilder<Bitmap>) super.o0oOoo00();
    }

    @Override
    public ImageRequestBuilder<Drawable> o00O0oOo() {
        return (ImageRequestBuilder<Drawable>) super.o00O0oOo();
    }

    @Override
    public ImageRequestBuilder<Drawable> oOO00oOo(Bitmap model) {
        return (ImageRequestBuilder<Drawable>) super.oOO00oOo(model);
    }

    @Override
    public ImageRequestBuilder<Drawable> oOOo000O(Object model) {
        return (ImageRequestBuilder<Drawable>) super.oOOo000O(model);
    }

    @Override
    public ImageRequestBuilder<Drawable> ooOOOO0(String model) {
        return (ImageRequestBuilder<Drawable>) super.ooOOOO0(model);
    }

    @Override
    public ImageRequestBuilder<Drawable> oOOoOO0o(Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.oOOoOO0o(resourceId);
    }

    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> o0o00O(Class<ResourceType> resourceClass) {
        // Every typed builder starts here, so changing the returned class breaks every cast in
        // this class.
        return new ImageRequestBuilder<>(o00O0oOo, this, resourceClass, o0ooooOo);
    }

    @Override
    public void OooO(o0_2 requestOptions) {
        // Options arriving as a plain base type are copied into an ImageRequestOptions before
        // storage, so later reads can cast them without a ClassCastException.
        if (!(requestOptions instanceof ImageRequestOptions)) {
            // The base object is used only as a source to copy from and is not stored itself.
            requestOptions = new ImageRequestOptions().O0OOo0(requestOptions);
        }

        super.OooO(requestOptions);
    }
}
