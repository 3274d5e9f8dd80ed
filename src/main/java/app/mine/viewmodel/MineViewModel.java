/*
 * Drives a menu screen. It builds the list shown there: repository items, filtered by online
 * config flags, then optional channel extras, a section item and fixed items, all published
 * through menuList. A click on an item whose adType is 1 first opens a rewarded video dialog, and
 * the normal click runs later only through AdStatusConsumer. A normal click clears the item's ad
 * flag and badge, saves the item list, reports the position through clickedPosition, and then
 * dispatches by type to a tracker event and an opener. Openers are gated by OnlineConfig settings.
 * The menuItems reference is the state shared between building, clicking and saving.
 */
package app.mine.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.h5.H5Play;
import com.tz.gg.pipe.web.IDownloader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lib.ad.callback.AdResultConsumer;
import com.app.ad.sdk.base.model.status.AdStatus;
import app.ui.mvvm.BaseViewModel;
import app.util3.ThreadUtils;
import app.ui.toast.ToastUtil;
import com.app.feature.main.model.ApkMenuItem;
import com.app.feature.main.model.MineMenuItem;
import com.app.feature.main.panel.manager.PanelManager;
import com.app.feature.main.repository.MineRepository;
import com.app.feature.main.stat.event.Tracker;
import app.log.Logger;
import app.channel.select.ChannelManager;
import app.sdk.prepare.ContainerRouter;
import com.app.sdk.video.dialog.RewardDialogFactory;
import app.onlineconfig.AppConfig;
import app.onlineconfig.OnlineConfig;
import app.onlineconfig.model.AppSettings;
import com.base.core.service.ServiceLocator;
import com.dialog.core.base.fragment.RewardedVideoDialog;
import com.dialog.core.common.util.DialogTags;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class MineViewModel extends BaseViewModel {

    /**
     * Holds Object elements because the list mixes MineMenuItem entries with the repository's
     * extra, section and fixed entries.
     */
    public final MutableLiveData<List<Object>> menuList = new MutableLiveData<>();
    /**
     * Set to the position of an item whose ad flag or badge was just cleared, so observers can
     * refresh that single row.
     */
    public final MutableLiveData<Integer> clickedPosition = new MutableLiveData<>();

    /**
     * repository
     */
    public final MineRepository repository;
    /**
     * Null until buildMenuList runs; while null, saveMenuItems does nothing.
     */
    public List<MineMenuItem> menuItems;
    /**
     * One static instance shared by every MineViewModel; it only logs statuses and tracks CLOSE.
     */
    public final AdResultConsumer<AdStatus> nativeAdConsumer = NativeAdConsumer.INSTANCE;

    public MineViewModel(MineRepository repository) {
        this.repository = repository;
    }

    /**
     * 构建菜单列表
     */
    public final void buildMenuList(final FragmentActivity activity, final List<MineMenuItem> data) {
        // Result order is the given items, then channel extras if enabled, then the section item,
        // then fixed items. Example: 3 items, channel options off and 2 fixed items give 3 + 0 + 1
        // + 2 = 6 entries.
        List<Object> menuList = new ArrayList<>();
        // The given reference is kept so that saveMenuItems later persists this exact list,
        // including any flag changes made by clicks.
        menuItems = data;
        // Null data still yields a list holding the section item and the fixed items.
        if (data != null) {
            menuList.addAll(data);
        }

        if (ChannelManager.Companion.getChannel().getOptions().isEnabled()) {
            menuList.addAll(repository.getExtraItems());
        }

        menuList.add(repository.getSectionItem());
        menuList.addAll(repository.getFixedItems());
        // LiveData setValue must run on the main thread. From any other thread, postValue hands
        // the list over to the main thread, so observers see it slightly later.
        if (ThreadUtils.INSTANCE.isMainThread()) {
            getMenuList().setValue(menuList);
        } else {
            getMenuList().postValue(menuList);
        }
    }

    public final AdResultConsumer<AdStatus> getNativeAdConsumer() {
        return nativeAdConsumer;
    }

    public final void openItem(final FragmentActivity activity, final View view, final int position, final MineMenuItem menuItem) {
        Logger.d("MineViewModel", "openItem: position:" + position + ", menuItem:" + menuItem);
        // 广告的话优先看广告
        if (handleAdItem(activity, view, position, menuItem)) {
            return;
        }

        // Reached only when the item's adType is not 1.
        handleMenuItemClick(activity, view, position, menuItem);

    }

    /**
     * 处理广告菜单项的点击
     */
    public final boolean handleAdItem(final FragmentActivity activity, final View view, final int position, final MineMenuItem menuItem) {
        // Only adType 1 triggers the video; 0 and every other value return false so openItem
        // performs the plain click.
        final int adType = menuItem.getAdType();
        if (adType != 1) {
            return false;
        }

        // A local class lets the deferred click capture activity, view, position and menuItem;
        // Lambda with arity 0 makes it a no-argument Kotlin function.
        final class ItemClickAction extends Lambda implements Function0 {
            ItemClickAction() {
                super(0);
            }

            /**
             * Returns the result of invoking the function.
             */
            @Override
            public Object invoke() {
                performClick();
                return Unit.INSTANCE;
            }

            private void performClick() {
                handleMenuItemClick(activity, view, position, menuItem);
            }
        }

        // Returning true tells openItem the click is already handled; the real click happens
        // later, and only if AdStatusConsumer runs the action.
        showVideoAdDialog(activity, new ItemClickAction());
        return true;
    }

    public final MutableLiveData<List<Object>> getMenuList() {
        return menuList;
    }

    public final MutableLiveData<Integer> getClickedPosition() {
        return clickedPosition;
    }

    public final void saveMenuItems() {
        // Saves the list last passed to buildMenuList, so flag and badge changes made on its items
        // by handleMenuItemClick are persisted.
        final List<MineMenuItem> data = this.menuItems;
        if (data != null) {
            repository.saveMenuItems(data);
        }
    }

    public final void handleMenuItemClick(Context context, View view, int position, MineMenuItem menuItem) {
        // An item that still has an ad flag or a non-empty badge is reset, saved and reported once
        // before dispatch; getBadge must not return null here.
        if (menuItem.getAdType() != 0 || menuItem.getBadge().length() > 0) {
            // 重置标记并刷新该项
            menuItem.setAdType(0);
            menuItem.setBadge("");
            saveMenuItems();
            // setValue requires the main thread, so this method must be called from it, including
            // when it runs as the deferred ad action.
            getClickedPosition().setValue(position);
        }
        // Types 0 to 5 each map to one tracker event and one opener; any other type gets only the
        // flag reset above.
        switch (menuItem.getType()) {
            case 5:
                Tracker.trackAboutClick("mine");
                ContainerRouter.INSTANCE.openAbout(context);
            break;
            case 4:
                Tracker.trackSettingClick("mine");
                ContainerRouter.INSTANCE.openSettings(context);
            break;
            case 2:
                Tracker.trackLotteryClick();
                openLottery(context);
            break;
            case 1:
                Tracker.trackLotteryCardClick();
                openLotteryCard(context);
            break;
            case 0:
                Tracker.trackLotteryWheelClick();
                openLotteryWheel(context);
            break;
            case 3:
                Tracker.trackIdiomGameClick();
                openIdiomGame(context);
            break;
        }
    }

    public final void openApkItem(View view, int position, ApkMenuItem menuItem) {
        Logger.d("MineViewModel", "openApkItem: position:" + position + ", menuItem:" + menuItem);
        // The downloader is looked up on every call; when no service is registered under that
        // path, the click does nothing.
        IDownloader downloader = (IDownloader) ServiceLocator.INSTANCE.getService("/extsrv/downloader");
        if (downloader != null) {
            downloader.download(menuItem.getApkInfo());
        }
    }

    public final void openPanel(FragmentActivity activity) {
        PanelManager.getInstance().show(activity, false);
    }

    public final void openLotteryCard(Context context) {
        // A missing config or missing settings counts as disabled, so the user then gets a
        // not-supported toast instead of a broadcast.
        boolean enable = false;
        AppConfig config = OnlineConfig.INSTANCE.getConfig();
        AppSettings settings;
        if (config != null && (settings = config.getSettings()) != null) {
            enable = settings.isLotteryCardEnabled();
        }
        if (enable) {
            // The local broadcast reaches only receivers registered in this app process; opening
            // the feature is left to them.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("wifi_action_lottery_card"));
        } else {
            ToastUtil.show("对不起,暂不支持刮刮乐");
        }
    }

    public final void openIdiomGame(Context context) {
        // Same gating as openLotteryCard, but it uses the idiom game flag.
        boolean enable = false;
        final AppConfig config = OnlineConfig.INSTANCE.getConfig();
        AppSettings settings;
        if (config != null && (settings = config.getSettings()) != null) {
            enable = settings.isIdiomGameEnabled();
        }
        if (enable) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("wifi_action_phrase"));
        } else {
            ToastUtil.show("对不起,暂不支持猜成语");
        }
    }

    public final void openLotteryWheel(final Context context) {
        // Same gating as openLotteryCard, but it uses the lottery wheel flag.
        boolean enable = false;
        final AppConfig config = OnlineConfig.INSTANCE.getConfig();
        AppSettings settings;
        if (config != null && (settings = config.getSettings()) != null) {
            enable = settings.isLotteryWheelEnabled();
        }
        if (enable) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("wifi_action_lottery_wheel"));
        } else {
            ToastUtil.show("对不起,暂不支持幸运大转盘");
        }
    }

    public final void openLottery(final Context context) {
        boolean enable = false;
        final AppConfig config = OnlineConfig.INSTANCE.getConfig();
        AppSettings settings;
        if (config != null && (settings = config.getSettings()) != null) {
            enable = settings.isLotteryEnabled();
        }
        if (enable) {
            final ARouter router = ARouter.getInstance();
            // The route result is checked by type; a missing route or a result that is not an
            // H5Play leaves the click with no effect and no toast.
            final Object service = router.build("/h5/play").navigation();
            final H5Play play = service instanceof H5Play ? (H5Play) service : null;
            if (play != null) {
                play.open(context);
            }
        } else {
            ToastUtil.show("对不起,暂不支持抽奖");
        }
    }

    public final void showVideoAdDialog(final FragmentActivity activity, final Function0<Unit> action) {
        // AdStatusConsumer wraps the action, so it runs only on REWARDED or CLOSE_NO_IMPRESSION;
        // "my_video" also forms the dialog tag below.
        final RewardedVideoDialog dialog = RewardDialogFactory.Companion.create$default(RewardDialogFactory.Companion, "my_video", false, new AdStatusConsumer(action), 2, null);
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The tag is the shared dialog prefix followed by "#my_video".
        dialog.attach(supportFragmentManager, DialogTags.INSTANCE.getPrefix() + "#my_video").show();
    }

    public final void refreshMenuItems(final FragmentActivity activity) {
        // Works on a mutable copy so that removals here leave the repository's own list untouched.
        final List<MineMenuItem> data = CollectionsKt.toMutableList(repository.getMenuItems());
        final Iterator<MineMenuItem> iterator = data.iterator();
        while (iterator.hasNext()) {
            final MineMenuItem item = iterator.next();
            // Types 0 to 3 stay only while their online flag is on, and are dropped when config or
            // settings is missing; every other type is kept. Example: settings present with only
            // isLotteryEnabled true removes types 0, 1 and 3 and keeps types 2, 4 and 5.
            boolean enabled = true;
            final AppConfig config;
            AppSettings settings;
            switch (item.getType()) {
                case 3:
                    config = OnlineConfig.INSTANCE.getConfig();
                    if (config != null && (settings = config.getSettings()) != null) {
                        enabled = settings.isIdiomGameEnabled();
                    } else {
                        enabled = false;
                    }
                break;
                case 2:
                    config = OnlineConfig.INSTANCE.getConfig();
                    if (config != null && (settings = config.getSettings()) != null) {
                        enabled = settings.isLotteryEnabled();
                    } else {
                        enabled = false;
                    }
                break;
                case 1:
                    config = OnlineConfig.INSTANCE.getConfig();
                    if (config != null && (settings = config.getSettings()) != null) {
                        enabled = settings.isLotteryCardEnabled();
                    } else {
                        enabled = false;
                    }
                break;
                case 0:
                    config = OnlineConfig.INSTANCE.getConfig();
                    if (config != null && (settings = config.getSettings()) != null) {
                        enabled = settings.isLotteryWheelEnabled();
                    } else {
                        enabled = false;
                    }
                break;
            }
            if (!enabled) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove();
            }
        }
        // The filtered copy becomes menuItems, so later saves persist only the items still shown.
        buildMenuList(activity, data);
    }
}
