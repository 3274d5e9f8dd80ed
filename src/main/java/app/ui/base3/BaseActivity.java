/*
 * Base activity with a fixed setup order: onInitialize runs the parent's setup and then initData,
 * and onSetupView sets the content view from getLayoutId3 before calling initView, so subclasses
 * can look up views there. A loading dialog is built lazily on first use.
 */
package app.ui.base3;

import android.os.Bundle;

import com.vellafen.baselib.view.loading.LoadingDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class BaseActivity extends app.framework.core.arch.base.ui.BaseActivity {

    public abstract void initData(Bundle bundle);

    public abstract int getLayoutId3();

    @Override
    public void onInitialize(Bundle bundle) {
        super.onInitialize(bundle);
        initData(bundle);
    }

    /**
     * Create View, inflate.
     */
    @Override
    public void onSetupView() {
        initContentView();
        initView();
    }

    public abstract void initView();

    public void initContentView() {
        setContentView(getLayoutId3());
    }

    /**
     * Built with this activity on the first getValue call, and the same dialog is then reused for
     * the activity's lifetime.
     */
    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(new Function0<LoadingDialog>() {
        @Override
        public LoadingDialog invoke() {
            return new LoadingDialog(BaseActivity.this);
        }
    });
}
