package com.vellafen.openlib.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of two tiles (its two child views side by side). */
class BiTileLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
