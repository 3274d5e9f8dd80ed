package app.base.ui.view.binding.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image into a view from a binding: the url through Glide, or the fallback drawable when
 * there is no url.
 */
public final class ImageBindingAdapter {

    public static void loadImage(ImageView view, String url, Drawable placeholder, Drawable fallback) {
        if (url == null || url.isEmpty()) {
            view.setImageDrawable(fallback);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(fallback).into(view);
    }

    private ImageBindingAdapter() {
    }
}
