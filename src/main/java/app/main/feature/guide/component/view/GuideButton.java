package app.main.feature.guide.component.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.mc.cpyr.guide.Guide;

import cn.bweandroidhvc.ldctspower.R;

/**
 * A guide component: the "got it" button, calling its listener on a tap.
 */
public class GuideButton implements Guide.Component {
    private final View.OnClickListener listener;

    public GuideButton(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(Context context) {
        Button button = new Button(context);
        button.setText(R.string.guide_got_it);
        button.setOnClickListener(listener);
        return button;
    }
}
