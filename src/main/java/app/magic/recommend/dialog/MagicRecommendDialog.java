/*
 * Shows four effect items in a two-column grid. All start locked, and the dialog can only be left
 * through its close button. Tapping a locked item plays the "guide_video" ad and records a click
 * event. Tapping an unlocked item records the lock-status flag, sets the current effect type and
 * opens the "/photo/preview" route. The first closed ad unlocks the tapped item, and the second
 * unlocks all four. State is shared through the items list, the adapter built over it, the binding
 * stored by inflateBinding, and MMKV keys. inflateBinding must run before onActivityCreated, which
 * reads the binding.
 */
package app.magic.recommend.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.lib.ad.callback.AdResultConsumer;
import app.lib.ad.dialog.api.result.model.AdDialogAction;
import ads.dialog.core.AdDialogManager;
import app.sdk.prepare.ViewClickKt;
import com.base.lib.ui.dialog.BaseBottomDialog;
import com.baselib.core.common.kit.util.ScreenUtils;
import app.bgchange.EffectType;
import app.log.Logger;
import app.analytics.NewUserCache;
import app.analytics.PageEventTracker;
import com.mc.cpyr.common.magic.MagicState;
import com.camera.app.magic.R;
import com.camera.app.magic.databinding.MagicDialogNewUserRecommendBinding;
import com.camera.app.magic.model.MagicItem;
import com.camera.app.magic.ui.adapter.MagicAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 新用户推荐弹窗
 */
public final class MagicRecommendDialog extends BaseBottomDialog {
    /**
     * Positions 0..3 must keep the order initItems appends in, because updateItem and the ad
     * callback address entries by position and the click listener reads them by adapter position.
     */
    public List<MagicItem> items = new ArrayList<>();
    public MagicAdapter adapter;
    /**
     * Only touched by clearCache, which tolerates it being null.
     */
    public HashMap cache;
    /**
     * Assigned in inflateBinding; every reader checks for null and throws
     * UninitializedPropertyAccessException instead of continuing.
     */
    public MagicDialogNewUserRecommendBinding binding;
    /**
     * Default MMKV store holding the keys "home_recommend_ad_count",
     * "home_recommend_ad_close_count" and "home_recommend_ad_lock_status".
     */
    public final MMKV mmkv;

    public MagicRecommendDialog() {
        // Fetched once at construction, so every callback below writes to the same store; the
        // not-null check throws if the default instance is null.
        MMKV defaultMmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(defaultMmkv, "MMKV.defaultMMKV()");
        this.mmkv = defaultMmkv;
    }

    /**
     * Each call to getDialog is null-checked separately, so before the dialog exists nothing is
     * configured. After this runs, neither tapping outside nor the back key closes the dialog,
     * leaving the close button as the exit.
     */
    public final void setupDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setOnKeyListener(new BackKeyListener());
        }
    }

    /**
     * Appends, rather than replaces, the four locked items in the fixed order BACK_CHILDHOOD,
     * SWAP_GENDER, CARTOON, AGE_CHANGE; a second call would grow the list to eight. Each item gets
     * the white text color, unlock button, lock icon, "免费解锁" label and unlocked = false.
     */
    public final void initItems() {
        Resources resources;
        Resources resources2;
        Resources resources3;
        Resources resources4;
        List<MagicItem> list2 = this.items;
        EffectType effectType2 = EffectType.BACK_CHILDHOOD;
        int i2 = R.drawable.magic_camera_home_back_childhood_icon;
        int i3 = R.drawable.magic_camera_dialog_recommend_unlock_btn;
        int i4 = R.drawable.camera_dialog_recommend_ic_lock;
        Context context = getContext();
        // The color is read through the context; if the dialog has no context the value stays null
        // and the following check throws NullPointerException.
        Integer valueOf = (context == null || (resources = context.getResources()) == null) ? null : Integer.valueOf(resources.getColor(R.color.white));
        Intrinsics.checkNotNull(valueOf);
        list2.add(new MagicItem(effectType2, i2, i3, i4, valueOf.intValue(), "免费解锁", false));
        List<MagicItem> list3 = this.items;
        EffectType effectType3 = EffectType.SWAP_GENDER;
        int i5 = R.drawable.magic_camera_home_gender_icon;
        int i6 = R.drawable.magic_camera_dialog_recommend_unlock_btn;
        int i7 = R.drawable.camera_dialog_recommend_ic_lock;
        Context context2 = getContext();
        Integer valueOf2 = (context2 == null || (resources2 = context2.getResources()) == null) ? null : Integer.valueOf(resources2.getColor(R.color.white));
        Intrinsics.checkNotNull(valueOf2);
        list3.add(new MagicItem(effectType3, i5, i6, i7, valueOf2.intValue(), "免费解锁", false));
        List<MagicItem> list4 = this.items;
        EffectType effectType4 = EffectType.CARTOON;
        int i8 = R.drawable.magic_camera_home_cartoon_icon;
        int i9 = R.drawable.magic_camera_dialog_recommend_unlock_btn;
        int i10 = R.drawable.camera_dialog_recommend_ic_lock;
        Context context3 = getContext();
        Integer valueOf3 = (context3 == null || (resources3 = context3.getResources()) == null) ? null : Integer.valueOf(resources3.getColor(R.color.white));
        Intrinsics.checkNotNull(valueOf3);
        list4.add(new MagicItem(effectType4, i8, i9, i10, valueOf3.intValue(), "免费解锁", false));
        List<MagicItem> list5 = this.items;
        EffectType effectType5 = EffectType.AGE_CHANGE;
        int i11 = R.drawable.magic_camera_home_ageing_icon;
        int i12 = R.drawable.magic_camera_dialog_recommend_unlock_btn;
        int i13 = R.drawable.camera_dialog_recommend_ic_lock;
        Context context4 = getContext();
        Integer valueOf4 = (context4 == null || (resources4 = context4.getResources()) == null) ? null : Integer.valueOf(resources4.getColor(R.color.white));
        Intrinsics.checkNotNull(valueOf4);
        list5.add(new MagicItem(effectType5, i11, i12, i13, valueOf4.intValue(), "免费解锁", false));
    }

    /**
     * Swaps the entry at index i for its unlocked form: locked_btn drawable, unlock icon,
     * selected-tab text color, "免费使用" label and unlocked = true. For example, updateItem(2)
     * replaces items[2] with an unlocked CARTOON item. The adapter is not notified here; callers
     * do that.
     */
    public final void updateItem(int i) {
        Resources resources;
        List<MagicItem> list;
        MagicItem magicItem;
        Integer num = null;
        if (i == 0) {
            list = this.items;
            EffectType effectType = EffectType.BACK_CHILDHOOD;
            int i2 = R.drawable.magic_camera_home_back_childhood_icon;
            int i3 = R.drawable.magic_camera_dialog_recommend_locked_btn;
            int i4 = R.drawable.camera_dialog_recommend_ic_unlock;
            Context context = getContext();
            if (context != null && (resources = context.getResources()) != null) {
                num = Integer.valueOf(resources.getColor(R.color.magic_home_tab_text_color_select));
            }
            Intrinsics.checkNotNull(num);
            magicItem = new MagicItem(effectType, i2, i3, i4, num.intValue(), "免费使用", true);
        } else if (i == 1) {
            list = this.items;
            EffectType effectType2 = EffectType.SWAP_GENDER;
            int i5 = R.drawable.magic_camera_home_gender_icon;
            int i6 = R.drawable.magic_camera_dialog_recommend_locked_btn;
            int i7 = R.drawable.camera_dialog_recommend_ic_unlock;
            Context context2 = getContext();
            if (context2 != null && (resources = context2.getResources()) != null) {
                num = Integer.valueOf(resources.getColor(R.color.magic_home_tab_text_color_select));
            }
            Intrinsics.checkNotNull(num);
            magicItem = new MagicItem(effectType2, i5, i6, i7, num.intValue(), "免费使用", true);
        } else if (i == 2) {
            list = this.items;
            EffectType effectType3 = EffectType.CARTOON;
            int i8 = R.drawable.magic_camera_home_cartoon_icon;
            int i9 = R.drawable.magic_camera_dialog_recommend_locked_btn;
            int i10 = R.drawable.camera_dialog_recommend_ic_unlock;
            Context context3 = getContext();
            if (context3 != null && (resources = context3.getResources()) != null) {
                num = Integer.valueOf(resources.getColor(R.color.magic_home_tab_text_color_select));
            }
            Intrinsics.checkNotNull(num);
            magicItem = new MagicItem(effectType3, i8, i9, i10, num.intValue(), "免费使用", true);
        } else if (i != 3) {
            return;
        } else {
            list = this.items;
            EffectType effectType4 = EffectType.AGE_CHANGE;
            int i11 = R.drawable.magic_camera_home_ageing_icon;
            int i12 = R.drawable.magic_camera_dialog_recommend_locked_btn;
            int i13 = R.drawable.camera_dialog_recommend_ic_unlock;
            Context context4 = getContext();
            if (!(context4 == null || (resources = context4.getResources()) == null)) {
                num = Integer.valueOf(resources.getColor(R.color.magic_home_tab_text_color_select));
            }
            Intrinsics.checkNotNull(num);
            magicItem = new MagicItem(effectType4, i11, i12, i13, num.intValue(), "免费使用", true);
        }
        // set needs the list to already hold at least i + 1 entries, so initItems must have run
        // first.
        list.set(i, magicItem);
    }

    /**
     * Maps each of the four effect types to its own tracking event; any other type records
     * nothing. The caller invokes this right after starting the ad, so the event does not depend
     * on how the ad ends.
     */
    public final void handleAction(EffectType effectType) {
        switch (effectType) {
            case BACK_CHILDHOOD:
                PageEventTracker.INSTANCE.trackNewZeroChildhoodDeblockClick();
                break;
            case SWAP_GENDER:
                PageEventTracker.INSTANCE.trackNewZeroGenderDeblockClick();
                break;
            case CARTOON:
                PageEventTracker.INSTANCE.trackNewZeroCartoonDeblockClick();
                break;
            case AGE_CHANGE:
                PageEventTracker.INSTANCE.trackNewZeroOldDeblockClick();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the "guide_video" ad dialog on the parent fragment manager. The callback captures i,
     * the adapter position of the tapped locked item, and unlocks it once the ad closes.
     */
    public final void showGuideVideoAd(final int i) {
        AdDialogManager adDialogManager = AdDialogManager.instance;
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        AdDialogManager.showAdDialogForFragment$default(adDialogManager, "guide_video", parentFragmentManager, false, new AdResultConsumer<AdDialogAction>() {
            @Override
            public final void accept(AdDialogAction adStatus) {
                Intrinsics.checkNotNullParameter(adStatus, "adStatus");
                Logger.Tagged logger = Logger.getInstance();
                logger.d("广告状态 = adStatus = " + adStatus);
                // Only CLOSE changes anything; every other ad action is logged and ignored.
                switch (adStatus) {
                    case CLOSE: {
                        // 第一次看完广告解锁所点项，第二次解锁全部
                        int adCount = mmkv.decodeInt("home_recommend_ad_count", 0);
                        if (adCount != 0) {
                            if (adCount == 1) {
                                mmkv.encode("home_recommend_ad_count", 2);
                                MagicDialogNewUserRecommendBinding currentBinding = binding;
                                if (currentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                currentBinding.cameraRecommendProgress.setImageResource(R.drawable.camera_ad_recommend_img_jdt_02);
                                // Re-read just after writing 2, so the check below passes and all
                                // four items are replaced before one full refresh.
                                int newAdCount = mmkv.decodeInt("home_recommend_ad_count", 0);
                                logger.d("adCount = " + newAdCount);
                                if (newAdCount == 1 || newAdCount == 2) {
                                    updateItem(0);
                                    updateItem(1);
                                    updateItem(2);
                                    updateItem(3);
                                    MagicAdapter currentAdapter = adapter;
                                    if (currentAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                    currentAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            mmkv.encode("home_recommend_ad_count", 1);
                            MagicDialogNewUserRecommendBinding currentBinding = binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currentBinding.cameraRecommendProgress.setImageResource(R.drawable.camera_ad_recommend_img_jdt_01);
                        }
                        // Runs for every counter value. After a full unlock this rebuilds an
                        // already unlocked item, which is harmless, and it limits the redraw to
                        // position i.
                        updateItem(i);
                        MagicAdapter currentAdapter = adapter;
                        if (currentAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        currentAdapter.notifyItemChanged(i);
                        break;
                    }
                    default:
                        break;
                }
            }
        }, 4, null);
    }

    @Override
    public void clearCache() {
        // Null-safe, since the map may not be assigned when the view is destroyed.
        HashMap hashMap = this.cache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The order matters: the counter reset comes before any ad can run, items exist before the
     * adapter is built over them, and the adapter must be assigned before it is attached and given
     * listeners.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        PageEventTracker.INSTANCE.trackRecommendPageShow();
        // Resetting the counter means ad progress starts over each time the dialog is created. The
        // close count and lock status are not reset here, so they carry over.
        this.mmkv.encode("home_recommend_ad_count", 0);
        setupDialog();
        initItems();
        this.adapter = new MagicAdapter(this.items);
        MagicDialogNewUserRecommendBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.magicCameraList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.magicCameraList");
        MagicAdapter magicAdapter = this.adapter;
        if (magicAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(magicAdapter);
        MagicDialogNewUserRecommendBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = binding2.magicCameraList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.magicCameraList");
        // Two columns lay the four items out as a 2x2 grid.
        recyclerView2.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        MagicAdapter magicAdapter2 = this.adapter;
        if (magicAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        magicAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                // Looks up the item by adapter position, which matches the list index because the
                // adapter was built over this list.
                EffectType effectType = items.get(i).getType();
                if (items.get(i).isUnlocked()) {
                    // Records true before opening the preview; the close button writes false for
                    // the same key.
                    mmkv.encode("home_recommend_ad_lock_status", true);
                    MagicState.INSTANCE.setCurrentType(effectType);
                    ARouter.getInstance().build("/photo/preview").navigation();
                } else {
                    // The unlock happens later, in the ad callback, which is why the item is not
                    // changed here.
                    showGuideVideoAd(i);
                    handleAction(effectType);
                }
            }
        });
        MagicDialogNewUserRecommendBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = binding3.cameraRecommendClose;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.cameraRecommendClose");
        ViewClickKt.setOnceClickAction(imageView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                mmkv.encode("home_recommend_ad_lock_status", false);
                // The stored close count is capped at 2: 0 becomes 1, 1 becomes 2, and from 2 on
                // neither MMKV nor NewUserCache is updated.
                int closeCount = mmkv.decodeInt("home_recommend_ad_close_count", 0);
                if (closeCount < 2) {
                    closeCount++;
                    mmkv.encode("home_recommend_ad_close_count", closeCount);
                    NewUserCache.companion.getInstance().setRecommendCloseCount(closeCount);
                }
                // The result code is set before dismissal. dismissAllowingStateLoss still
                // dismisses if the host's state has already been saved, where a plain dismiss
                // would throw.
                setResultCode(-2);
                dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Clearing runs after the base teardown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public MagicDialogNewUserRecommendBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        MagicDialogNewUserRecommendBinding inflate = MagicDialogNewUserRecommendBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "MagicDialogNewUserRecomm\u2026flater, container, false)");
        this.binding = inflate;
        return inflate;
    }

    @Override
    public int getDialogGravity() {
        // 80 equals Gravity.BOTTOM, anchoring the dialog to the bottom of the screen.
        return 80;
    }

    @Override
    public int getDialogWidth() {
        // Spans the full screen width, in pixels from ScreenUtils.
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public Drawable createBackground() {
        // Color value 0 is fully transparent, so only the inflated layout's own background shows.
        return new ColorDrawable(0);
    }
}
