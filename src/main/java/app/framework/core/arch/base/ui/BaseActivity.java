package app.framework.core.arch.base.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity core: onInitialize with the saved state, then onSetupView, as the activity is created;
 * closePage finishes it.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void onInitialize(Bundle bundle) {
    }

    public abstract void onSetupView();

    public void closePage() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitialize(savedInstanceState);
        onSetupView();
    }
}
