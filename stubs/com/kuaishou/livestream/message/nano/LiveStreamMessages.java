// Stand-in for the messages of Kuaishou's live long link (com.kuaishou.livestream.message.nano, not served here):
// only the enter-room acknowledgement that LiveRoomClient's listener receives; no field of it is read.
package com.kuaishou.livestream.message.nano;

public final class LiveStreamMessages {
    public static final class SCEnterRoomAck {
    }
}
