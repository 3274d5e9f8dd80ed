package com.mc.cpyr.base.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A page's view model: the load state of the page's content. */
open class BaseViewModel : ViewModel() {
    val pageState = MutableLiveData<PageState>()
}
