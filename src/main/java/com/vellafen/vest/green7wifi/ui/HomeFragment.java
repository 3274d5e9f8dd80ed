/*
 * Drives a screen of three RecyclerViews (home cards, biz items, one jump entry), all filled from
 * the DislikeState LiveData of an activity-scoped HomeViewModel. initView sets up the toolbar, the
 * switch button and each list's layout manager. observeUiState puts the header fragment into
 * headerLayout and then, on every state change, rebuilds all three lists. Each list has its own
 * lazily built MultiTypeAdapter, which is attached to its RecyclerView on the first render. Clicks
 * on home and biz items go first to the activity-scoped AdViewModel and then to
 * HomeViewModel.handleItemClick.
 */
package com.vellafen.vest.green7wifi.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import com.app.feature.main.action.viewmodel.AdViewModel;
import com.app.feature.main.action.viewmodel.AdViewModelFactory;
import com.app.feature.main.report.event.EventReporter;
import com.app.feature.main.state.DislikeState;
import app.ui.mvvm.BaseBindingFragment;
import app.ui.base3.BaseAdapter2.OnItemClickListener;
import app.util3.ResourceUtils;
import app.process.util.FragmentSwitcher;
import app.sdk.prepare.FragmentNavigationKt;
import app.sdk.prepare.ViewClickKt;
import com.app.module.wifi.R;
import app.wifi.databinding.WifiHomeBaseBinding;
import com.app.module.wifi.home.binder.WifiCardBinder;
import com.app.module.wifi.home.binder.TitleItemBinder;
import com.app.module.wifi.home.binder.BizItemBinder;
import com.app.model.item.WifiCardViewModel;
import com.app.model.item.BizItem;
import ads.nativead.render.TipWhiteNativeRenderer;
import com.app.model.item.TitleItem;
import com.app.module.wifi.home.HomeViewModel;
import com.app.module.wifi.home.HomeViewModelFactory;
import com.app.module.wifi.home.HeaderFragmentFactory;

import ui.view.ext.ViewExt;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * ARouter registers the fragment under this path so it can be opened by route string. The binding
 * type is WifiHomeBaseBinding and the base view model type is AdViewModel.
 */
@Route(path = "/v_wi/fragment/home")
public class HomeFragment extends BaseBindingFragment<WifiHomeBaseBinding, AdViewModel> {
    /**
     * Each Lazy builds its value on the first getValue from the initializer set in the
     * constructor, then reuses it. The view model and biz adapter initializers call
     * requireActivity, so those two must not be read before the fragment is attached.
     */
    public final Lazy viewModel$delegate;
    public final Lazy homeAdapter$delegate;
    public final Lazy bizAdapter$delegate;
    public final Lazy jumpAdapter$delegate;
    /**
     * clearViewCache empties this map when it is non-null and skips it when it is null.
     */
    public HashMap viewCache;

    /**
     * Static helpers that let the anonymous observer, the click listeners and the span lookup
     * reach this fragment's adapters, view models and render methods through an explicit instance.
     */
    public static final MultiTypeAdapter access$getBizAdapter$p(HomeFragment fragment) {
        return fragment.getBizAdapter();
    }

    public static final HomeViewModel access$getViewModel$p(HomeFragment fragment) {
        return fragment.getHomeViewModel();
    }

    public static final void access$renderJumpList(HomeFragment fragment, DislikeState state) {
        fragment.renderJumpList(state);
    }

    public static final void access$renderHomeList(HomeFragment fragment, DislikeState state) {
        fragment.renderHomeList(state);
    }

    public static final void access$renderBizList(HomeFragment fragment, DislikeState state) {
        fragment.renderBizList(state);
    }

    /**
     * Returns the base class's AdViewModel through getViewModel. This is not the HomeViewModel
     * that access$getViewModel$p returns.
     */
    public static final AdViewModel access$getMViewModel$p(HomeFragment fragment) {
        return fragment.getViewModel();
    }

    @Override
    public AdViewModel createViewModel() {
        // Scoped to requireActivity, so any owner in the same activity that asks this store for
        // the class gets the same AdViewModel. The factory is used only when no instance exists
        // yet.
        ViewModel viewModel = (new ViewModelProvider(this.requireActivity(), (new AdViewModelFactory())))
                .get(AdViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(requir…del::class.java\n        )");
        return (AdViewModel) viewModel;
    }

    public final MultiTypeAdapter getHomeAdapter() {
        return (MultiTypeAdapter) this.homeAdapter$delegate.getValue();
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void observeUiState() {
        super.observeUiState();
        // The header fragment is placed into headerLayout by its view id before the state observer
        // is registered.
        FrameLayout headerLayout = ((WifiHomeBaseBinding) this.getBinding()).headerLayout;
        Intrinsics.checkNotNullExpressionValue(headerLayout, "mBinding.headerLayout");
        loadHeaderAd(headerLayout.getId(), HomeFragment$NoOpIntCallback.INSTANCE);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the render methods only read the binding while the views exist.
        this.getHomeViewModel()
                .getState()
                .observe(this.getViewLifecycleOwner(), new Observer<DislikeState>() {
                    @Override
                    public final void onChanged(DislikeState dislikeState) {
                        HomeFragment fragment = HomeFragment.this;
                        Intrinsics.checkNotNullExpressionValue(dislikeState, "it");
                        // Each state change redraws all three lists from the same snapshot, in the
                        // order home, biz, jump. Every render replaces its adapter's items
                        // wholesale.
                        HomeFragment.access$renderHomeList(fragment, dislikeState);
                        HomeFragment.access$renderBizList(HomeFragment.this, dislikeState);
                        HomeFragment.access$renderJumpList(HomeFragment.this, dislikeState);
                    }
                });
    }

    public final MultiTypeAdapter getJumpAdapter() {
        return (MultiTypeAdapter) this.jumpAdapter$delegate.getValue();
    }

    /**
     * Replaces whatever fills containerId with a fragment from a new HeaderFragmentFactory. It
     * goes through the child fragment manager, so the header is nested under this fragment; null
     * is passed as the last argument.
     */
    public void loadHeaderAd(int containerId, Function1<? super Integer, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        FragmentSwitcher switcher = FragmentSwitcher.INSTANCE;
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        switcher.replaceFragment(childFragmentManager, new HeaderFragmentFactory(), containerId, null);
    }

    /**
     * Only the first call attaches the home adapter; later calls just swap its items. A null card
     * list leaves the adapter empty instead of keeping old rows. For example, 4 cards in the
     * 3-column grid set up in initView form one row of 3 and one row of 1.
     */
    public final void renderHomeList(DislikeState state) {
        RecyclerView recycler = ((WifiHomeBaseBinding) this.getBinding()).homeRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.homeRecycler");
        if (recycler.getAdapter() == null) {
            recycler = ((WifiHomeBaseBinding) this.getBinding()).homeRecycler;
            Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.homeRecycler");
            recycler.setAdapter(this.getHomeAdapter());
        }

        // A fresh list is built on every call, and notifyDataSetChanged then rebinds every visible
        // row.
        List items = new ArrayList<>();
        List<WifiCardViewModel> wifiCards = state.getWifiCards();
        if (wifiCards != null) {
            items.addAll(wifiCards);
        }

        this.getHomeAdapter().setItems(items);
        this.getHomeAdapter().notifyDataSetChanged();
    }

    public final MultiTypeAdapter getBizAdapter() {
        return (MultiTypeAdapter) this.bizAdapter$delegate.getValue();
    }

    /**
     * When the state has a biz list, a TitleItem header (a fixed title string, key "title_msg" and
     * a TipWhiteNativeRenderer) goes first, followed by the items. A null list leaves the section
     * empty with no title. An empty but non-null list shows the title alone. For example, 3 biz
     * items give [title, biz, biz, biz]: one full-width title row and one row of three.
     */
    public final void renderBizList(DislikeState state) {
        RecyclerView recycler = ((WifiHomeBaseBinding) this.getBinding()).bizRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.bizRecycler");
        if (recycler.getAdapter() == null) {
            recycler = ((WifiHomeBaseBinding) this.getBinding()).bizRecycler;
            Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.bizRecycler");
            recycler.setAdapter(this.getBizAdapter());
        }

        List items = new ArrayList<>();
        List<BizItem> bizItems = state.getBizItems();
        if (bizItems != null) {
            items.add(new TitleItem("\u63a8\u8350\u529f\u80fd", "title_msg", new TipWhiteNativeRenderer()));
            items.addAll(bizItems);
        }

        this.getBizAdapter().setItems(items);
        this.getBizAdapter().notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.wifi_fragment_home;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void clearViewCache() {
        // The field is read into a local once, so the null check and clear act on the same
        // reference.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * The jump section always holds exactly one item, the state's jump id, boxed as Integer to
     * match the only type registered in its adapter. For example, jump id 7 gives the list [7].
     */
    public final void renderJumpList(DislikeState state) {
        RecyclerView recycler = ((WifiHomeBaseBinding) this.getBinding()).jumpRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.jumpRecycler");
        if (recycler.getAdapter() == null) {
            recycler = ((WifiHomeBaseBinding) this.getBinding()).jumpRecycler;
            Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.jumpRecycler");
            recycler.setAdapter(this.getJumpAdapter());
        }

        List items = new ArrayList<>();
        items.add(Integer.valueOf(state.getJumpId()));
        this.getJumpAdapter().setItems(items);
        this.getJumpAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the cache is emptied, so nothing held in it outlives the
        // destroyed views.
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void initView() {
        // The shared header container gets a transparent background.
        LinearLayout titleHeader = ((WifiHomeBaseBinding) this.getBinding()).headerBinding.container;
        Intrinsics.checkNotNullExpressionValue(titleHeader, "mBinding.headerBinding.container");
        ViewExt.setBackgroundRes(titleHeader, android.R.color.transparent);
        Toolbar toolbar = ((WifiHomeBaseBinding) this.getBinding()).headerBinding.headerToolbar;
        // Clears any navigation icon, then sets the title text (app_name) and colour
        // (open_text_white) from resources.
        toolbar.setNavigationIcon(null);
        ResourceUtils resources = ResourceUtils.INSTANCE;
        toolbar.setTitleTextColor(resources.getColor(R.color.open_text_white));
        toolbar.setTitle(resources.getText2(R.string.app_name));
        LinearLayoutCompat switchBtn = ((WifiHomeBaseBinding) this.getBinding()).switchBtn;
        Intrinsics.checkNotNullExpressionValue(switchBtn, "mBinding.switchBtn");
        // Click handler for switchBtn: it reports the switch event first, then opens the route
        // /wi/fragment/wifi_list on the host activity. invoke casts its argument to View, and the
        // null check throws if the argument is null.
        final class SwitchClickAction extends Lambda implements Function1 {
            public SwitchClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                this.onClick((View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                EventReporter.reportSwitchClick();
                FragmentActivity activity = HomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                FragmentNavigationKt.startFragment(activity, "/wi/fragment/wifi_list");
            }
        }
        // The handler is passed to setOnceClickAction as a Function1.
        ViewClickKt.setOnceClickAction(switchBtn, new SwitchClickAction());
        RecyclerView recycler = ((WifiHomeBaseBinding) this.getBinding()).homeRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.homeRecycler");
        // Home cards sit three per row, each taking one span.
        recycler.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        recycler = ((WifiHomeBaseBinding) this.getBinding()).bizRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.bizRecycler");
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 3);
        // Biz items take one column; every other row spans the full width
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The span is looked up in the biz adapter's current items at layout time, so
                // spans follow whatever renderBizList last set. For example, [title, biz, biz,
                // biz, biz] gives spans 3,1,1,1,1: a title row, a full row of three, and one biz
                // alone on the last row.
                Object item = HomeFragment.access$getBizAdapter$p(HomeFragment.this).getItems().get(position);
                return item instanceof BizItem ? 1 : 3;
            }
        });
        Unit unit = Unit.INSTANCE;
        recycler.setLayoutManager(manager);
        recycler = ((WifiHomeBaseBinding) this.getBinding()).jumpRecycler;
        Intrinsics.checkNotNullExpressionValue(recycler, "mBinding.jumpRecycler");
        // The jump list uses a plain vertical linear layout.
        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    /**
     * The constructor only installs the lazy initializers; nothing is built until first access.
     * The view model and biz adapter initializers call requireActivity when they run, and the home
     * adapter's listener calls it on click.
     */
    public HomeFragment() {
        super();
        final class ViewModelInitializer extends Lambda<HomeViewModel> implements Function0<HomeViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final HomeViewModel invoke() {
                // Activity-scoped like the AdViewModel, so this HomeViewModel and its state
                // outlive this fragment's view and can be shared with other owners in the same
                // activity.
                return new ViewModelProvider(HomeFragment.this.requireActivity(), new HomeViewModelFactory())
                        .get(HomeViewModel.class);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        final class HomeAdapterInitializer extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
            public HomeAdapterInitializer() {
                super(0);
            }

            @Override
            public final MultiTypeAdapter invoke() {
                final MultiTypeAdapter adapter = new MultiTypeAdapter();
                // Only WifiCardViewModel rows are registered; WifiCardBinder receives the click
                // listener.
                adapter.register(WifiCardViewModel.class, new WifiCardBinder(new OnItemClickListener<WifiCardViewModel>() {
                    @Override
                    public void onItemClick(View view, int position, WifiCardViewModel t) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(t, "t");
                        AdViewModel adViewModel = HomeFragment.access$getMViewModel$p(HomeFragment.this);
                        FragmentActivity activity = HomeFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // Each click is handled in two steps, in this order. First the AdViewModel
                        // acts on the item with the activity; mask 4 leaves the third argument at
                        // its default. Then HomeViewModel.handleItemClick receives the same
                        // adapter, position and item.
                        AdViewModel.handleAction$default(adViewModel, activity, t, null, 4, null);
                        HomeFragment.access$getViewModel$p(HomeFragment.this).handleItemClick(adapter, position, t);
                    }
                }));
                return adapter;
            }
        }
        this.homeAdapter$delegate = LazyKt.lazy(new HomeAdapterInitializer());
        final class BizAdapterInitializer extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
            public BizAdapterInitializer() {
                super(0);
            }

            @Override
            public final MultiTypeAdapter invoke() {
                final MultiTypeAdapter adapter = new MultiTypeAdapter();
                // TitleItemBinder needs the activity, so the first read of this adapter, from
                // renderBizList or the span lookup, throws IllegalStateException if the fragment
                // is detached.
                Class titleItemClass = TitleItem.class;
                FragmentActivity activity = HomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                adapter.register(titleItemClass, new TitleItemBinder(activity));
                Class bizItemClass = BizItem.class;
                // Biz rows get the same two-step click handling as the home cards: the AdViewModel
                // first, then handleItemClick.
                OnItemClickListener listener = new OnItemClickListener<BizItem>() {
                    @Override
                    public void onItemClick(View view, int position, BizItem t) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        Intrinsics.checkNotNullParameter(t, "t");
                        AdViewModel adViewModel = HomeFragment.access$getMViewModel$p(HomeFragment.this);
                        FragmentActivity itemActivity = HomeFragment.this.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(itemActivity, "requireActivity()");
                        AdViewModel.handleAction$default(adViewModel, itemActivity, t, null, 4, null);
                        HomeFragment.access$getViewModel$p(HomeFragment.this).handleItemClick(adapter, position, t);
                    }
                };
                adapter.register(bizItemClass, new BizItemBinder(listener));
                return adapter;
            }
        }
        this.bizAdapter$delegate = LazyKt.lazy(new BizAdapterInitializer());
        // The jump adapter uses the shared factory object rather than an inner initializer,
        // because building it needs no reference to the fragment.
        this.jumpAdapter$delegate = LazyKt.lazy(HomeFragment$IntTypeAdapterFactory.INSTANCE);
    }
}
