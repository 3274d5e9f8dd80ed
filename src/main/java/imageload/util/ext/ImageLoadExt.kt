package imageload.util.ext

import android.widget.ImageView

/** Shows the drawable [icon] in this view. */
fun ImageView.loadIcon(icon: Int) {
    setImageResource(icon)
}
