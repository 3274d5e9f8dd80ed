package app.ui.base2;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.component.ComponentHolder;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseActivity extends SupportActivity {

    /**
     * The entry point comes from this activity's component holder.
     */
    public <T> ComponentHolder.EntryPoint<T> getEntryPoint() {
        return getComponent().entryPoint();
    }

    public final Lazy componentProvider;

    public BaseActivity() {
        // The holder is created on first access, not during construction.
        componentProvider = LazyKt.lazy(() -> new ComponentHolder(this));
    }

    public final ComponentHolder getComponent() {
        return (ComponentHolder) componentProvider.getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The output bundle is passed on only after super has written its own state.
        super.onSaveInstanceState(outState);
        // Saved fragments are dropped, as BaseFragment does, so a recreated screen does not restore them.
        outState.remove("android:support:fragments");
    }


    /** The scope of work that lives as long as this page. */
    public CoroutineScope getActivityScope() {
        return LifecycleOwnerKt.getLifecycleScope(this);
    }

    /** Leaves this page. */
    public void finishPage() {
        finish();
    }

    /** Ends the flow this page runs in; a page flow is this activity. */
    public void finishFlow() {
        finish();
    }
}
