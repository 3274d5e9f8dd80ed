/*
 * Singleton that reads colors, drawables and text from the application resources returned by
 * AppContext.
 */
package app.util3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import app.context.AppContext;

/**
 * description : 获取 Resource
 */
public final class ResourceUtils {
    public static final ResourceUtils INSTANCE = new ResourceUtils();


    public final int getColor(int resId){
        // A null theme means no theme is applied when the value is resolved.
        return ResourcesCompat.getColor(AppContext.getAppResources() , resId , (Resources.Theme)null);
    }

    public final Drawable getDrawable(int resId){
        return ResourcesCompat.getDrawable(AppContext.getAppResources(), resId, (Resources.Theme)null);
    }

    public final CharSequence getText2(int resId){
       // Resources.getText throws NotFoundException for an unknown id rather than returning null.
       CharSequence text = AppContext.getAppResources().getText(resId);
       Intrinsics.checkNotNullExpressionValue(text,"getGlobalResource().getText(resId)");
       return text;

    }


}
