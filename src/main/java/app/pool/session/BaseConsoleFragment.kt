/*
 * Base for console pages. A subclass supplies the binding, the RecyclerView and a suspending
 * buildItems. onViewCreated attaches an adapter to the list, then in the view lifecycle's
 * coroutine scope loads the entries and fills in each entry's value. Entries are summarized one
 * after another in list order, and each row refreshes as its summary arrives. The work stops when
 * the view is destroyed, because the scope belongs to the view's lifecycle.
 */
package app.pool.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pool.binding.ConsoleItemBinding
import app.pool.session.console.ConsoleItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A console page: the items that [buildItems] gives, listed in [listView] by title, each with the
 * summary that it reads (an item that fails shows its error).
 */
abstract class BaseConsoleFragment : Fragment() {
    /** One line of a console: its title and what it reads, summarized as text. */
    abstract class ConsoleItemBase(val title: CharSequence) {
        /**
         * Called once per entry, in list order, after the whole list is on screen. An exception it
         * throws becomes that row's value as text.
         */
        abstract suspend fun summarize(): CharSequence
    }

    /** A console item in the list, with its summary as the row's value. */
    class ConsoleEntry(val source: ConsoleItemBase) : ConsoleItem(source.title)

    /**
     * listView must be usable once this binding's root is returned, since onViewCreated reads it
     * straight away.
     */
    abstract fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    abstract suspend fun buildItems(): ArrayList<ConsoleEntry>

    abstract val listView: RecyclerView

    /**
     * Wrapping the item lets the row show its title at once and its value only after summarize
     * returns.
     */
    protected fun ArrayList<ConsoleEntry>.addItem(item: ConsoleItemBase) {
        add(ConsoleEntry(item))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateBinding(inflater, container).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = EntryAdapter()
        listView.layoutManager = LinearLayoutManager(view.context)
        listView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // At this point the list shows titles only. Values stay null until their summaries
            // arrive.
            adapter.entries = buildItems()
            adapter.notifyDataSetChanged()
            adapter.entries.forEachIndexed { i, entry ->
                entry.value = try {
                    // Summaries run one at a time, so a slow item delays every item after it.
                    entry.source.summarize()
                } catch (e: Exception) {
                    // Cancellation is rethrown so that leaving the view ends the loop, instead of
                    // writing the cancellation into a row as text.
                    if (e is CancellationException) throw e
                    e.toString()
                }
                // Refreshes only row i. For example, with three entries, rows 0, 1 and 2 update in
                // turn.
                adapter.notifyItemChanged(i)
            }
        }
    }

    private class EntryAdapter : RecyclerView.Adapter<EntryAdapter.Holder>() {
        var entries: List<ConsoleEntry> = emptyList()

        class Holder(val binding: ConsoleItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ConsoleItemBinding.inflateDefault(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // setItem only marks the binding dirty. executePendingBindings writes the texts now,
            // so a reused row does not show the previous entry while waiting for the next frame.
            holder.binding.setItem(entries[position])
            holder.binding.executePendingBindings()
        }
    }
}
