package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.Logger

/**
 * Key-home receiver: reports the reason of a system-dialog close (the home key "homekey", the recent
 * apps key "recentapps", ...) to [callback] while the owner it is registered with lives.
 */
class KHReceiver(private val tag: String, private val callback: Callback) : BroadcastReceiver() {

    interface Callback {
        fun onCode(code: String)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val reason = intent.getStringExtra("reason") ?: return
        Logger.d(tag, "key home: $reason")
        callback.onCode(reason)
    }

    /** Registers with [owner]'s context and unregisters when it is destroyed. */
    fun <T> register(owner: T) where T : Context, T : LifecycleOwner {
        ContextCompat.registerReceiver(
            owner, this, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), ContextCompat.RECEIVER_EXPORTED
        )
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(lifecycleOwner: LifecycleOwner) {
                owner.unregisterReceiver(this@KHReceiver)
            }
        })
    }
}
