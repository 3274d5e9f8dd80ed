package app.ui.base3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.base.BaseRecyclerAdapter;

/**
 * Adapter base that only stores one item click listener; any invocation is up to subclasses.
 */
public abstract class BaseAdapter2<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {
    public OnItemClickListener<T> onItemClickListener;

    /**
     * Replaces any earlier listener; null leaves no listener set.
     */
    public final void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

}
