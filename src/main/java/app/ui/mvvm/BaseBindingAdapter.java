/*
 * Adapter base for rows backed by data-binding layouts. bindItem passes each item to the row's
 * BindingViewHolder and then flushes the binding at once. Every holder that createViewHolder
 * returns must therefore be a BindingViewHolder.
 */
package app.ui.mvvm;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.base3.BaseAdapter2;

public abstract class BaseBindingAdapter<T> extends BaseAdapter2<T, RecyclerView.ViewHolder> {

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, T t) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // This cast throws ClassCastException if createViewHolder returned any other holder type.
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        bindingViewHolder.bindData(t);
        // Applies the new values now rather than on the next frame, so a recycled row never shows
        // the old item's data.
        bindingViewHolder.getBinding().executePendingBindings();
    }

    public abstract class BindingViewHolder<T, DB extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final DB binding;

        public BindingViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // bind returns null for a view whose layout is not a data-binding layout, and
            // checkNotNull then throws.
            ViewDataBinding bind = DataBindingUtil.bind(itemView);
            Intrinsics.checkNotNull(bind);
            Intrinsics.checkNotNullExpressionValue(bind, "DataBindingUtil.bind<DB>(itemView)!!");
            this.binding = (DB) bind;
        }

        public abstract void bindData(T t);

        public final DB getBinding() {
            return binding;
        }
    }
}
