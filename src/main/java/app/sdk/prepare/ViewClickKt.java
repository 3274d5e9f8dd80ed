/*
 * Attaches throttled click handlers to a view. Clicks become an RxBinding stream, and
 * throttleFirst passes only the first click of each 500 ms window. For example, taps at 0, 200 and
 * 600 ms run the handler at 0 and 600, while the tap at 200 is dropped.
 */
package app.sdk.prepare;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickKt {
    public static final void setOnceClickListener(final View view, final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(view, "$this$onceClick");
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        // The Disposable returned by subscribe is not kept, so nothing in this method ever
        // unsubscribes the handler.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                onClickListener.onClick(view);
            }
        });
    }

    public static final void setOnceClickAction(final View view, final Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(view, "$this$onceClick");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // This works the same as setOnceClickListener, except that it calls a Kotlin function with
        // the clicked view instead of an OnClickListener.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                listener.invoke(view);
            }
        });
    }
}
