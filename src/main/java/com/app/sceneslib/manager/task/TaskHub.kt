package com.app.sceneslib.manager.task

import app.context.AppContext
import app.settings.junk.JunkCleaner

/** Runs a scene's clean step: deletes the junk whose kind flags share a bit with the step's flags. */
class TaskHub {
    fun runStep(flags: Int) {
        val cleaner = JunkCleaner.instance
        cleaner.clean(cleaner.scan(AppContext.getAppContext()).filter { (it.flags and flags) != 0 }) {}
    }

    companion object {
        @JvmStatic
        val instance: TaskHub by lazy { TaskHub() }
    }
}
