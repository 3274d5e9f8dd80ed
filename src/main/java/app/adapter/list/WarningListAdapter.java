/*
 * Routes each row of one list to an item adapter chosen by the row's class. registerAdapter stores
 * the class and its adapter at the same index, and that index is the view type. getItemViewType
 * checks the registered classes in order, and onCreateViewHolder and onBindViewHolder use the
 * resulting type to pick the adapter that makes and fills the holder. Only createViewHolder and
 * bindItem of an item adapter are called for this list.
 */
package app.adapter.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.base3.BaseAdapter2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * One list of mixed rows: each row's class picks the item adapter registered for it, which makes
 * and fills the row.
 */
public class WarningListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept in step with adapters: index i of both lists is one registration.
     */
    public final List<Class<?>> types = new ArrayList<>();
    public final List<ItemAdapter> adapters = new ArrayList<>();
    public List<?> data = new ArrayList<>();

    public final <T> void registerAdapter(KClass<T> type, ItemAdapter<T, ?> adapter) {
        types.add(JvmClassMappingKt.getJavaClass(type));
        adapters.add(adapter);
    }

    public final void setData(List<?> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        // The first match wins, so a superclass registered before its subclass also takes the
        // subclass's rows. With String at 0 and Object at 1, a String row gets type 0 and an
        // Integer row gets 1. A row that matches no class throws.
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).isInstance(item)) {
                return i;
            }
        }
        throw new IllegalStateException("No adapter registered for " + item.getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapters.get(viewType).createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is picked by the holder's recorded view type, which is the adapter that
        // created it.
        adapters.get(holder.getItemViewType()).bindItem(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Makes and fills the rows of one item class; a tap goes to its item click listener.
     */
    public abstract static class ItemAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseAdapter2<T, VH> {
        public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent);

        public abstract void bindItem(VH holder, int position, T item);

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }
}
