/*
 * Immutable result of a request: a numeric code, a message and a payload, compared and hashed by
 * all three. The shared companion builds results: success with code 0 and a fixed message, error
 * with the caller's code and message and no payload.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseLiveData<T> {
    public final int code;
    public final String msg;
    public final T data;

    public ResponseLiveData(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    // default-arguments constructor: bit 2 of mask drops msg, bit 4 drops data
    public ResponseLiveData(int code, String msg, Object data, int mask, DefaultConstructorMarker marker) {
        // For example error(404, "x") passes mask 4, giving code 404, message "x" and null data;
        // the unchecked cast is erased at runtime.
        this(code, (mask & 2) != 0 ? null : msg, (T) ((mask & 4) != 0 ? null : data));
    }

    public final int getCode() {
        return code;
    }

    public final T getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ResponseLiveData)) {
            return false;
        }
        ResponseLiveData<?> other = (ResponseLiveData<?>) o;
        return code == other.code && Intrinsics.areEqual(msg, other.msg)
                && Intrinsics.areEqual(data, other.data);
    }

    @Override
    public int hashCode() {
        // Example: code 2 with null message and null data gives (2*31+0)*31+0 = 1922.
        int result = (code * 31 + (msg != null ? msg.hashCode() : 0)) * 31;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The data is printed under the label t.
        return "ResponseLiveData(code=" + code + ", msg=" + msg + ", t=" + data + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final <T> ResponseLiveData<T> success(T data) {
            return new ResponseLiveData<>(0, "成功", data);
        }

        public final <T> ResponseLiveData<T> error(int code, String msg) {
            return new ResponseLiveData<>(code, msg, null, 4, null);
        }
    }

    /**
     * Single shared instance through which success and error are reached.
     */
    public static final ResponseLiveData.Companion companion = new ResponseLiveData.Companion(null);
}
