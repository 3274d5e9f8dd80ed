// Stand-in for Kuaishou's live player SDK (com.kwai.video.ksliveplayer, not served here): a stream switcher that the
// app may register before init. No member of it is called.
package com.kwai.video.ksliveplayer.switcher;

public interface a_2 {
}
