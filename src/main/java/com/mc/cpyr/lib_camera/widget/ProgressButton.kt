/*
 * Inflates the layout into itself and keeps its progress bar and label; the methods read and write
 * those two views directly.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.mc.cpyr.module_wallpaper.R

/** The detail page's unlock/apply button (preview_view_progress_btn): a label over a download progress. */
class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val progressBar: ProgressBar
    private val label: TextView

    init {
        inflate(context, R.layout.preview_view_progress_btn, this)
        // The !! makes construction fail if the layout lacks either id.
        progressBar = findViewById<ProgressBar>(R.id.preview_progress)!!
        label = findViewById<TextView>(R.id.preview_text)!!
    }

    /** The label shown now. */
    fun getDefaultContent(): String = label.text.toString()

    fun setProgressText(text: String) {
        // The label changes without touching the progress.
        label.text = text
    }

    fun setProgress(progress: Int) {
        // The bar clamps the value to its own range, for example 0 to 100 with the default
        // maximum.
        progressBar.progress = progress
    }
}
