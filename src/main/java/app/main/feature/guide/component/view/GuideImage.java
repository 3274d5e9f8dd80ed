/*
 * Guide component that builds a new ImageView showing the drawable given at construction, each
 * time the guide asks for its view.
 */
package app.main.feature.guide.component.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mc.cpyr.guide.Guide;

/**
 * A guide component showing one image.
 */
public class GuideImage implements Guide.Component {
    private final int resId;

    public GuideImage(int resId) {
        this.resId = resId;
    }

    @Override
    public View getView(Context context) {
        ImageView image = new ImageView(context);
        image.setImageResource(resId);
        return image;
    }
}
