/*
 * Declares a configuration contract whose setters return the same interface type so calls can be
 * chained, alongside void control methods and read-only queries; the interface itself fixes no
 * call order, defaults or validation.
 */
package app.request.config;

import android.content.Context;

import app.request.core.api.model.DislikeState;
import app.request.core.api.model.Slot;
import app.request.core.api.listener.Callback;
import app.request.core.api.listener.Filter;
import app.request.core.api.model.Store;
import app.request.core.api.model.Serializer;

public interface RequestConfig {

    RequestConfig setSlot(int index, Slot slot);

    RequestConfig setContext(Context context);

    RequestConfig setCallback(Callback callback);

    RequestConfig setFilter(Filter filter);

    RequestConfig setSerializer(Serializer serializer);

    RequestConfig setStore(Store store);

    RequestConfig setTimeoutMillis(long timeoutMillis);

    RequestConfig setPolicy(DislikeState policy);

    void flush();

    void reset();

    void setLevel(int level);

    void setEnabled(boolean isEnabled);

    /**
     * Shares the millisecond unit named by setTimeoutMillis, though the interface alone does not
     * bind the two together.
     */
    long getTimeoutMillis();

    boolean isReady();

    boolean hasFlag(int flag);
}
