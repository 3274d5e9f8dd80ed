/*
 * Sets spacing for items in a two-column staggered grid. The two inner edges each get half the
 * gap, outer edges stay flush, and every item gets the full gap below it.
 */
package app.ad.decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredSpacingDecoration(private var spacingDp: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The view must be laid out by StaggeredGridLayoutManager, or this cast throws.
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        // Uses system display metrics, so 8 dp at density 2.0 gives 16 px.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            spacingDp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

        // Parity splits the columns: index 0 gets 8 px right and index 1 gets 8 px left, making a
        // 16 px centre gap.
        if (spanIndex % 2 == 0) {
            outRect.left = 0
            outRect.right = spacingPx / 2
        } else {
            outRect.left = spacingPx / 2
            outRect.right = 0
        }

        outRect.bottom = spacingPx
    }
}
