/*
 * Two-way binds a console toggle layout to a ConsoleViewModel. The check box mirrors the model's
 * viewAlive live data and writes user changes back into it, the primary button reaches
 * onPrimaryClick through a generated callback, and the secondary button reaches onSecondaryClick
 * through a reusable ClickListener. Setters and live-data changes only set bits in mDirtyFlags and
 * request a rebind; executeBindings then reads and clears those bits and redoes just the work each
 * bit covers.
 */
package app.pool.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.pool.BR;
import app.pool.R;
import app.pool.session.ConsoleViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class ConsoleToggleBinding extends ConsoleToggleBindingBase
                        implements app.pool.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These ids fill indices 4 to 7 of the bindings array; index 0 is the root and 1 to 3 are
        // the check box and the two buttons, so mapBindings is asked for 8 slots.
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.list, 5);
        viewIds.put(R.id.tables, 6);
        viewIds.put(R.id.table_flows, 7);
    }
    /**
     * Created on the first rebind that has a view model, then reused and rebound to each new
     * model.
     */
    public ConsoleToggleBinding.ClickListener clickHandler;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener primaryClickCallback;

    // bindings
    public final boolean onChangeViewAlive(MutableLiveData<Boolean> value, int fieldId) {
        // Only a whole-object change notice marks the live data dirty; it sets bit 0x1 and returns
        // true, so the runtime schedules a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.viewAlive
            boolean callbackArg_0 = checkBox.isChecked();
            // localize variables for thread safety
            ConsoleViewModel viewModel = ConsoleToggleBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.viewAlive != null
            boolean viewModelViewAliveJavaLangObjectNull = false;
            // viewModel.viewAlive
            MutableLiveData<Boolean> viewModelViewAliveLiveData = null;

            // The check box state is stored only when both the view model and its live data exist;
            // otherwise the user's change goes nowhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelViewAliveLiveData = viewModel.getViewAlive();

                viewModelViewAliveJavaLangObjectNull = (viewModelViewAliveLiveData) != (null);
                if (viewModelViewAliveJavaLangObjectNull) {

                    viewModelViewAliveLiveData.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits: 0x1 viewAlive changed, 0x2 view model replaced, 0x4 full rebind; the starting -1 sets
     * all of them until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ConsoleToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));

    }
    public ConsoleToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the viewAlive live data
        // registered in executeBindings.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
                , (RecyclerView) bindings[5]
                , (Button) bindings[2]
                , (Flow) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[4]
                , (Button) bindings[3]
        );

        this.checkBox.setTag(null);
        // root
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.primaryClickCallback = new app.pool.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewAlive((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ConsoleViewModel viewModel = this.viewModel;
        ConsoleToggleBinding.ClickListener viewModelClickListener = null;

        boolean javaLangBooleanViewModelViewAliveViewModel = false;
        LiveData<Boolean> viewModelViewAliveLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // LiveData<Boolean> viewModel.viewAlive
            viewModelViewAliveLiveData = ((viewModel != null) ? viewModel.getViewAlive() : null);
            // Re-registers field 0 against the current model's live data, so a new model moves the
            // observer to its live data and a null model drops it.
            updateLiveDataRegistration(0, viewModelViewAliveLiveData);

            // viewModel.viewAlive.getValue()
            javaLangBooleanViewModelViewAliveViewModel = ViewDataBinding.safeUnbox((viewModelViewAliveLiveData != null) ? (Boolean) viewModelViewAliveLiveData.getValue() : null);
            // Example: setViewModel leaves 0x2, which passes this test and the outer 0x7 test, so
            // both the check state and the secondary listener are rebuilt; a viewAlive change
            // leaves 0x1, which refreshes only the check state.
            if ((dirtyFlags & 0x6L) != 0) {

                if ((viewModel) != (null)) {
                    viewModelClickListener = (((clickHandler == null) ? (clickHandler = new ConsoleToggleBinding.ClickListener()) : clickHandler).bindTo(viewModel));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model or a null live-data value was unboxed to false by safeUnbox, so the
            // box shows unchecked.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, javaLangBooleanViewModelViewAliveViewModel);
        }
        // Listeners that don't depend on which model is bound are attached only on a full rebind;
        // checkedListener reads the model when it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            CompoundButtonBindingAdapter.setListeners(this.checkBox, (null), checkedListener);
            this.primaryButton.setOnClickListener(this.primaryClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Stays null when no model is bound, which removes the secondary button's listener.
            this.secondaryButton.setOnClickListener(viewModelClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public ConsoleViewModel viewModel;
        public ClickListener bindTo(ConsoleViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller clears the button's listener.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSecondaryClick(arg0);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ConsoleViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Taps with no model bound are ignored.
            viewModel.onPrimaryClick();
        }
    }

    // dirty flag
    // viewModel
    @Override
    public void setViewModel(ConsoleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // dirty flag
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the viewModel property before requesting the rebind that applies
        // bit 0x2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
