package com.mc.cpyr.module_wallpaper.view.listener

/** The wallpaper pager's page events, as ViewPagerLayoutManager reports them. */
interface OnPageChangeListener {
    /** The first page is laid out. */
    fun onInitComplete()

    /** A page left the screen; isNext when the list moved on to a later page. */
    fun onPageRelease(isNext: Boolean, position: Int)

    /** A page settled on screen; isBottom for the last one. */
    fun onPageSelected(position: Int, isBottom: Boolean)
}
