package com.mc.cpyr.changebg.model.state

import ui.base.ViewModelKt

/** The view model of the model show page, through which the page's UI events reach it. */
class DislikeState : ViewModelKt()
