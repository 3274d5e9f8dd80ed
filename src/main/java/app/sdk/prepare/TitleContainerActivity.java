package app.sdk.prepare;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.bweandroidhvc.ldctspower.R;

/**
 * The container with a title bar: a back button and the activity title, which the hosted fragment
 * may change with setTitle.
 */
@Route(path = "/open/activity/container_title")
public class TitleContainerActivity extends ContainerActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.container_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
    }

    /** Called once the page is created and on every setTitle. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        TextView titleView = findViewById(R.id.container_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
