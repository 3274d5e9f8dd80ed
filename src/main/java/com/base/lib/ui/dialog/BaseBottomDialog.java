package com.base.lib.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * A dialog laid out by its subclass: its view from inflateBinding, its window's gravity, width and
 * background from the getters; the code it closed with stays readable in getResultCode.
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private int resultCode;
    private ObservableEmitter<Integer> showEmitter;

    public abstract ViewDataBinding inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void clearCache();

    public abstract int getDialogGravity();

    public abstract int getDialogWidth();

    public abstract Drawable createBackground();

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public final int getResultCode() {
        return resultCode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateBinding(inflater, container).getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(createBackground());
            window.setGravity(getDialogGravity());
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Shows the dialog on subscription; emits the code it closed with when it is dismissed, then completes. */
    public final Observable<Integer> onShow(FragmentManager fragmentManager, String tag) {
        return Observable.create(emitter -> {
            showEmitter = emitter;
            show(fragmentManager, tag);
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (showEmitter != null) {
            showEmitter.onNext(resultCode);
            showEmitter.onComplete();
        }
    }
}
