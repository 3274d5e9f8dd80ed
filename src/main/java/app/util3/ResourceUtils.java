package app.util3;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import o0oooOo0.oo0O00oo.o0O00000.oOOoOO0o_2;

import oooO00O.oOooo0.oOO00oOo.o0oOOoOO.o0_2;

import app.context.AppContext;

/**
 * description : 获取 Resource
 */
public final class ResourceUtils {
    public static final ResourceUtils INSTANCE = new ResourceUtils();


    public final int getColor(int resId){
        // A null theme resolves the colour without theme attributes.
        return o0_2.O0OOo0(AppContext.getAppResources() , resId , (Resources.Theme)null);
    }

    public final Drawable getDrawable(int resId){
        return o0_2.o0oOoo00(AppContext.getAppResources(), resId, (Resources.Theme)null);
    }

    public final CharSequence getText2(int resId){
       // Returns styled text as stored, so spans are kept rather than turned into a plain string.
       CharSequence text = AppContext.getAppResources().getText(resId);
       oOOoOO0o_2.o0oOOoOO(text,"getGlobalResource().getText(resId)");
       return text;

    }


}
