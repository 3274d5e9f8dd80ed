/*
 * Mutable pair of a show flag and a message, with value equality over both fields.
 */
package app.ui.state;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingItem {
    public boolean isShow;
    public String msg;

    public final boolean isShowing() {
        return isShow;
    }

    public final String getMsg() {
        return msg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingItem)) {
            return false;
        }
        LoadingItem other = (LoadingItem) o;
        // areEqual treats two null messages as equal.
        return isShow == other.isShow && Intrinsics.areEqual(msg, other.msg);
    }

    @Override
    public int hashCode() {
        // The hash is 31 for a shown item plus the message hash, so a hidden item with a null
        // message hashes to 0.
        int result = (isShow ? 1 : 0) * 31;
        return result + (msg != null ? msg.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoadingItem(isShow=" + isShow + ", msg=" + msg + ")";
    }
}
