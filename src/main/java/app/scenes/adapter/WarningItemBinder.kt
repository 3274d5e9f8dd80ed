/*
 * Shows each String item of a MultiType list in its own row. The row is the warning layout, whose
 * root view must be a TextView.
 */
package app.scenes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.bweandroidhvc.ldctspower.R
import com.drakeet.multitype.ItemViewBinder

/** Shows one warning line. */
class WarningItemBinder : ItemViewBinder<String, WarningItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The cast throws ClassCastException if the layout's root is not a TextView. Passing false
        // leaves RecyclerView to attach the row itself.
        return ViewHolder(inflater.inflate(R.layout.scenes_item_warning, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.textView.text = item
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
