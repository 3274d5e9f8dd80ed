/*
 * Rows come from the item at the same position in dataSource.list, and the item count is that
 * list's size. After the list changes, RecyclerView needs the usual notify calls to redraw. Each
 * new row is built by passing an inflater from the parent's context to createViewHolder.
 */
package app.ui.base3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.BaseRecyclerAdapter;

/**
 * Adapter base over the items in dataSource: subclasses make a row in createViewHolder and fill it in
 * bindItem. It stores one item click listener; any invocation is up to subclasses.
 */
public abstract class BaseAdapter2<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerAdapter<T, VH> {
    public OnItemClickListener<T> onItemClickListener;
    public final DataSource<T> dataSource = new DataSource<>();

    /**
     * Called for every new row; the inflater already comes from the parent view's context.
     */
    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

    /**
     * Empty by default, so rows stay unfilled unless a subclass overrides this.
     */
    public void bindItem(VH holder, T t) {
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position must be below dataSource.list.size(), which getItemCount reports, or get throws
        // IndexOutOfBoundsException.
        bindItem(holder, dataSource.list.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSource.list.size();
    }

    public final void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T t);
    }

    /**
     * Owns the backing list; the list field itself cannot be replaced, only its contents changed.
     */
    public static final class DataSource<T> {
        public final List<T> list = new ArrayList<>();
    }
}
