// Stand-in for Kuaishou's live player SDK (com.kwai.video.ksliveplayer, not served here): the callback that receives
// the SDK's messages (LivePlayerManager.initSdk installs one). Called members only.
package com.kwai.video.ksliveplayer;

public interface i {
    void a(String message);
}
