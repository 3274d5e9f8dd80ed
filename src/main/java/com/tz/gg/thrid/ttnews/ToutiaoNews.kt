package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/** The Toutiao news plug-in, found at the route "/toutiaonews/news" when the app carries it. */
interface ToutiaoNews {
    fun init(context: Context, appId: String?, appName: String?, partner: String?, debug: Boolean)

    fun createFeed(
        category: String?, categoryName: String?, channel: String?,
        layoutStyle: String?, refreshMode: String?, extra: String?
    ): Feed

    fun wrapInsetCompatFragment(fragment: Fragment): Fragment

    /** A feed the plug-in made. */
    interface Feed {
        fun bind(owner: LifecycleOwner)

        fun observeFragment(): Observable<Fragment>
    }
}
