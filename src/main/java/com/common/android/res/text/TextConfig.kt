package com.common.android.res.text

/** The feed loader's messages; the tree holds no text for them, so each is its own name. */
object TextConfig {
    const val load_failed_retry = "load_failed_retry"
    const val device_blocked = "device_blocked"
    const val config_blocked = "config_blocked"
    const val policy_blocked = "policy_blocked"
}
