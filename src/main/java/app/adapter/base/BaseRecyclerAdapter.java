package app.adapter.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Root of the app's list adapters over items of type T.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
