// Stand-in for Kuaishou's live player SDK (com.kwai.video.ksliveplayer, not served here): the init config that
// LivePlayerManager.createInitConfig fills (app id, app name, app version).
package com.kwai.video.ksliveplayer;

public class d {
    public String a;
    public String b;
    public String c;
}
