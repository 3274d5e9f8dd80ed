/*
 * Base tab fragment whose subclasses supply only a tab type. On every deferred resume it shows the
 * loading layout and asks the activity-scoped NewsScaleViewModel to load content for that type.
 * The reply comes back through dispatchResponse into displayResponse. A non-null Fragment is
 * swapped into the content frame with the child fragment manager. A null one keeps the loading
 * area on screen, hides its progress bar and shows the response message instead. The view model is
 * fetched lazily from the host activity, so every tab container in the same activity shares one
 * instance, and viewCache is cleared whenever the view is destroyed.
 */
package ads.dialog.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.lib.ad.callback.AdResultConsumer;
import app.main.ad.base.AdResponse;
import app.quavilor.news.guide.NewsScaleViewModel;
import app.process.util.AdLogger;
import app.process.util.FragmentSwitcher;
import app.ads.open.databinding.OpenFragmentTabContainerBinding;

import app.ui.base2.BindingFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Tab内容容器Fragment基类。
 * 按Tab类型加载内容Fragment并显示。
 */
public abstract class TabContainerFragment extends BindingFragment<OpenFragmentTabContainerBinding> {

    // region Fields

    public HashMap viewCache;

    /**
     * Resolved on first getViewModel call, which must happen while attached, because
     * requireActivity throws an IllegalStateException otherwise.
     */
    public final Lazy viewModel;

    public TabContainerFragment() {
        // 延迟从宿主Activity获取共享的ViewModel
        final class ViewModelInitializer extends Lambda<NewsScaleViewModel>
                implements Function0<NewsScaleViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final NewsScaleViewModel invoke() {
                // Scoping the provider to the activity rather than the fragment returns the same
                // instance to every fragment of that activity, and it outlives configuration
                // changes.
                ViewModel viewModel = new ViewModelProvider(TabContainerFragment.this.requireActivity()).get(NewsScaleViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel,
                        "ViewModelProvider(requir\u2026nerViewModel::class.java)");
                return (NewsScaleViewModel) viewModel;
            }
        }
        // LazyKt.lazy defaults to synchronized mode, so the initializer runs at most once even if
        // threads race on first access.
        viewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    // endregion

    // region Binding

    @Override
    public OpenFragmentTabContainerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        OpenFragmentTabContainerBinding inflate = OpenFragmentTabContainerBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "OpenFragmentTabContainer\u2026flater, container, false)");
        return inflate;
    }

    // endregion

    // region TabContainerFragment

    public abstract String getTabType();

    public final NewsScaleViewModel getViewModel() {
        return (NewsScaleViewModel) viewModel.getValue();
    }

    public final void loadTabData() {
        AdLogger.INSTANCE.d("TabContainerFragment", "loadTabData: type:" + getTabType());
        // Shown before the request so the area has a visible state until the reply arrives; only a
        // reply that carries data hides it again.
        showLoading();
        NewsScaleViewModel viewModel = getViewModel();
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The anonymous consumer hands the reply to the static dispatchResponse, which forwards it
        // to displayResponse on this fragment.
        viewModel.loadData(activity, getTabType(), new AdResultConsumer<AdResponse<Fragment>>() {
            @Override
            public final void accept(AdResponse<Fragment> response) {
                Intrinsics.checkNotNullParameter(response, "response");
                TabContainerFragment.dispatchResponse(TabContainerFragment.this, response);
            }
        });
    }

    public final void showLoading() {
        View view = getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loadingLayout");
        view.setVisibility(View.VISIBLE);
    }

    public final void hideLoading() {
        View view = getBinding().loadingLayout;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loadingLayout");
        view.setVisibility(View.GONE);
    }

    public final void displayResponse(AdResponse<Fragment> response) {
        // A null data fragment is the failure path, and in that case the ad message is displayed
        // instead.
        Fragment data = response.getData();
        if (data != null) {
            hideLoading();
            FragmentSwitcher fragmentSwitcher = FragmentSwitcher.INSTANCE;
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            FrameLayout frameLayout = getBinding().contentLayout;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.contentLayout");
            // The supplier always yields the already loaded fragment, and the content frame's id
            // is the container that replaceFragment targets.
            fragmentSwitcher.replaceFragment(childFragmentManager, () -> data, frameLayout.getId(), null);
            return;
        }
        // On failure the loading layout stays visible but its progress bar is hidden, so only the
        // message text remains.
        showLoading();
        View view = getBinding().loadingPb;
        Intrinsics.checkNotNullExpressionValue(view, "binding.loadingPb");
        view.setVisibility(View.GONE);
        TextView textView = getBinding().loadingTv;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.loadingTv");
        String s = response.getAdMsg();
        // A null message becomes an empty string, so text from an earlier failure is cleared
        // rather than left showing.
        textView.setText(s == null ? "" : s);
    }

    // endregion

    // region Lifecycle

    @Override
    public void onResumeDeferred() {
        super.onResumeDeferred();
        // Reloading on each deferred resume means every return to the tab puts it back into
        // loading and requests fresh content.
        loadTabData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied once the view hierarchy is gone, so no cached entries outlive
        // it.
        clearCache();
    }

    @Override
    public void clearCache() {
        // The null check lets this run safely when no cache map has been set.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // endregion

    // region Static Methods

    public static final void dispatchResponse(TabContainerFragment tab, AdResponse response) {
        // Static bridge that lets the load callback reach the instance's displayResponse.
        tab.displayResponse(response);
    }

    // endregion
}
