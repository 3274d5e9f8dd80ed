package com.module.pipe.sense.web.hook;

import androidx.fragment.app.Fragment;

/** A hook that the web page registers under "web.req2" and attaches to each web fragment. */
public interface Listener {
    void attach(Fragment fragment);
}
