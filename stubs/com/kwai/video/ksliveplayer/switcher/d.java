// Stand-in for Kuaishou's live player SDK (com.kwai.video.ksliveplayer, not served here): the switcher registry
// (d.a() is the one instance, a(switcher) registers one).
package com.kwai.video.ksliveplayer.switcher;

import java.util.ArrayList;
import java.util.List;

public final class d {
    private static final d INSTANCE = new d();
    private final List<a_2> switchers = new ArrayList<>();

    public static d a() {
        return INSTANCE;
    }

    public void a(a_2 switcher) {
        switchers.add(switcher);
    }
}
