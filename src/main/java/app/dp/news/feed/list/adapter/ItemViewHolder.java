package app.dp.news.feed.list.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** A list cell's views, looked up by id. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }

    public View findView(int id) {
        return getView(id);
    }

    /** Loads the image at url into the image view, decoded at the given size. */
    public void loadImage(int id, String url, int width, int height) {
        Glide.with(itemView).load(url).override(width, height).into((ImageView) getView(id));
    }

    public void setText(int id, CharSequence text) {
        ((android.widget.TextView) getView(id)).setText(text);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
