package com.mc.cpyr.base.page

/** The load state of a page's content. */
sealed class PageState

object LoadState : PageState()

object SuccessState : PageState()

class ErrorState(val message: String?) : PageState()
