// Stand-in for the content SDK's multi-type list adapter (com.bytedance.sdk.dp, not served): each item is shown by
// the first provider from a() that matches it, in that provider's layout (or the view it makes).
package com.bytedance.sdk.dp.proguard.am;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.adapter.ItemViewHolder;

public abstract class a_2 extends RecyclerView.Adapter<ItemViewHolder> {
    private final List<Object> data = new ArrayList<>();
    private final List<ItemProvider> providers;
    protected final Context context;

    public a_2(Context context) {
        this.context = context;
        this.providers = a();
    }

    /** The providers, in the order they are tried. */
    public abstract List<ItemProvider> a();

    /** The items shown. */
    public List<Object> oOOo000O() {
        return data;
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(List<?> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Adds items at the end. */
    public void a(List<?> items) {
        addData(items);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < providers.size(); i++) {
            if (providers.get(i).matchesItem(data.get(position), position)) return i;
        }
        throw new IllegalStateException("no provider for item " + position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object layout = providers.get(viewType).getLayoutResId();
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).bindItem(holder, data.get(position), position);
        if (itemListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at >= 0) itemListener.O0OOo0(v, data.get(at), holder, at);
            });
        }
    }

    private o0oOoo00 itemListener;

    /** Told when an item is tapped (O0OOo0) or long-pressed (o0o00O). */
    public interface o0oOoo00 {
        void O0OOo0(View view, Object item, ItemViewHolder holder, int position);

        boolean o0o00O(View view, Object item, ItemViewHolder holder, int position);
    }

    /** Sets who hears taps on the items. */
    public void oooO00O(o0oOoo00 listener) {
        itemListener = listener;
    }

    /** Removes all items. */
    public void d() {
        data.clear();
        notifyDataSetChanged();
    }

    /** Removes the item at position. */
    public void b(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }
}
