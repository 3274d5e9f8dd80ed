package com.qq.ork.g;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.sdk.prepare.FragmentNavigationKt;

/**
 * The landing page: opens the page whose route is its data URI's path (a fragment route in the container
 * activity), then closes.
 */
public class LandingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        String path = uri != null ? uri.getPath() : null;
        if (path != null && ARouter.getInstance().build(path).navigation(this) instanceof Fragment) {
            FragmentNavigationKt.startFragment(this, path);
        }
        finish();
    }
}
