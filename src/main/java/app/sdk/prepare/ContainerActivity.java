package app.sdk.prepare;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.log.Logger;
import cn.bweandroidhvc.ldctspower.R;

/**
 * Hosts the fragment whose route FragmentNavigationKt passes under "fragment:path"; the other extras
 * of the launch become the fragment's arguments. A path without a fragment closes the page.
 */
@Route(path = "/open/activity/container")
public class ContainerActivity extends AppCompatActivity {
    public static final String FRAGMENT_PATH = "fragment:path";

    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment it already holds.
            return;
        }
        String path = getIntent().getStringExtra(FRAGMENT_PATH);
        Object fragment = path == null ? null : ARouter.getInstance().build(path).with(getIntent().getExtras()).navigation(this);
        if (!(fragment instanceof Fragment)) {
            Logger.tag("Container").w("no fragment for " + path);
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, (Fragment) fragment).commit();
    }
}
