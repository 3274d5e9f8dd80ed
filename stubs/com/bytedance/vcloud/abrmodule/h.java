// Stand-in for a type of ByteDance's vcloud ABR module (not served here), named in app.player.abr.AbrCallback;
// no member of it is called.
package com.bytedance.vcloud.abrmodule;

public interface h {
}
