/*
 * Wraps an IAdContainer so that an ad view can be put into, or cleared from, the container's
 * parent ViewGroup. It also resolves an Activity or Context for the ad, preferring the container's
 * own Activity and falling back to the parent view's context. A string tag held in an
 * AtomicReference marks the wrapper, and callers compare against it through isTag.
 */
package ad.container.wrap;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicReference;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import ad.session.AdViewHost;
import com.app.api.ad.container.base.IAdContainer;
import app.log.Logger;

/**
 * 广告容器包装类,负责把广告视图放入容器的父布局或从中移除.
 **/
public final class AdContainerWrap implements AdViewHost {
    public final IAdContainer container;

    /**
     * Starts as "" so getTag returns a non-null value until setTag is given null.
     */
    public final AtomicReference<String> tag;

    public AdContainerWrap(IAdContainer iAdContainer) {
        this.container = iAdContainer;
        this.tag = new AtomicReference<>("");
    }

    /**
     * Replaces whatever the parent holds with the given view: every child is removed first, so
     * only this view remains. A null view or a missing parent only logs an error and changes
     * nothing.
     */
    @Override // ad.session.AdViewHost
    public void onClickView(View view, String str) {
        if (view == null) {
            Logger.e("AdContainerWrap", "addADView error: view is null[" + str + ']');
            return;
        }
        ViewGroup parent = getParent();
        if (parent == null) {
            Logger.e("AdContainerWrap", "addADView error: parent is null[" + str + ']');
            return;
        }
        parent.removeAllViews();
        parent.addView(view);
    }

    @Override // ad.session.AdViewHost
    public Activity getActivity() {
        // The container's Activity is used when present. Otherwise the parent's context is
        // searched, which gives null if there is no parent or its context does not lead to an
        // Activity.
        Activity activity = this.container.getActivity();
        if (activity == null) {
            ViewGroup parent = getParent();
            Context context = parent == null ? null : parent.getContext();
            activity = context != null ? findActivity(context) : null;
        }
        return activity;
    }

    public final String getTag() {
        return this.tag.get();
    }

    public final boolean isTag(String str) {
        // Throws NullPointerException when str is null. A wrapper whose tag was never set matches
        // only "".
        return str.equals(getTag());
    }

    public final LifecycleOwner getAdActivity() {
        Activity activity = getActivity();
        // Only a FragmentActivity is returned, as a LifecycleOwner; any other Activity, or none at
        // all, gives null.
        if (activity instanceof FragmentActivity) {
            return (LifecycleOwner) activity;
        }
        return null;
    }

    public final Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Looks through just one ContextWrapper layer, so a wrapper whose base is itself a wrapper
        // around an Activity yields null.
        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
            return null;
        }
        return null;
    }

    public final ViewGroup getParent() {
        return this.container.getParent();
    }

    /**
     * Unlike getActivity, the parent's context is returned as it is, without searching for an
     * Activity, so it may be any kind of Context.
     */
    public final Context getContext() {
        Context activity = this.container.getActivity();
        if (activity == null) {
            ViewGroup parent = this.container.getParent();
            return parent == null ? null : parent.getContext();
        }
        return activity;
    }

    public final void removeView(View view, String str) {
        if (view == null) {
            Logger.e("AdContainerWrap", "removeView error: view is null[" + str + ']');
            return;
        }
        ViewGroup parent = getParent();
        if (parent == null) {
            Logger.e("AdContainerWrap", "removeView error: parent is null[" + str + ']');
            return;
        }
        // The view argument is only checked for null; every child of the parent is removed, not
        // just that view.
        parent.removeAllViews();
    }

    public final void setTag(String str) {
        this.tag.set(str);
    }
}
