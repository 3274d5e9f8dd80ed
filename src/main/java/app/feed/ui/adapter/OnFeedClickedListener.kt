/*
 * A single-method listener told which feed item was clicked and the view that took the click. As a
 * fun interface it can be written as a Kotlin lambda.
 */
package app.feed.ui.adapter

import android.view.View
import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem

fun interface OnFeedClickedListener {
    fun onFeedClicked(item: FeedItem, view: View)
}
