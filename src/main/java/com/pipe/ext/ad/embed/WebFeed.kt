package com.pipe.ext.ad.embed

/** A web feed item that WebDialogOpener opens in a bottom sheet: its page, title and the script to run in it. */
class WebFeed(val url: String, val title: CharSequence, val extJs: String)
