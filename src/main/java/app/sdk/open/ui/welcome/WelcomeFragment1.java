/*
 * Both buttons end the page through FragmentShower.close with a result code. Only agreeing writes
 * the current time in epoch milliseconds to AppPrefs, and AppPrefs reads 0 as never agreed.
 */
package app.sdk.open.ui.welcome;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.lib.base.core.fragment.FragmentShower;
import app.sdk.open.prefs.AppPrefs;
import cn.bweandroidhvc.ldctspower.R;

/**
 * 欢迎页：用户协议和隐私政策提示。"同意并继续"记下同意时间（下次启动不再显示）并给出 -1，
 * "不同意"给出 0，由启动流程打开确认对话框。
 */
public final class WelcomeFragment1 extends Fragment {
    public static final Companion Companion = new Companion();

    public WelcomeFragment1() {
        // This constructor makes Fragment inflate the layout itself, so the buttons exist by
        // onViewCreated.
        super(R.layout.open_fragment_welcome);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.welcome_agree).setOnClickListener(v -> {
            // The time is stored before the page closes, so the nonzero value is written whatever
            // the caller does next.
            AppPrefs.Store.getInstance().setWelcomeTime(System.currentTimeMillis());
            FragmentShower.close(this, -1);
        });
        view.findViewById(R.id.welcome_disagree).setOnClickListener(v -> FragmentShower.close(this, 0));
    }

    public static final class Companion {
        public final FragmentShower newInstance() {
            return new FragmentShower(new WelcomeFragment1());
        }
    }
}
