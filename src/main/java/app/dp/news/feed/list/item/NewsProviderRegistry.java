/*
 * Holds the eight item providers of the news feed list and hands them the shared click listener,
 * widget parameters and scene tag. a() creates the providers, stores each in a field and returns
 * them as a list with the ad provider first. The constructor then configures whichever fields are
 * already set once super(context) returns. Two helpers walk the items returned by oOOo000O() and
 * change the selected or opened flag of every FeedItem whose group id matches.
 */
package app.dp.news.feed.list.item;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.am.a_2;

import java.util.ArrayList;
import java.util.List;

import oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model.FeedItem;
import app.dp.news.feed.list.adapter.ItemProvider;
import app.dp.news.feed.list.ad.AdLoadParams;

public class NewsProviderRegistry extends a_2 {
    public HeaderItemProvider headerProvider;
    public ImageItemProvider imageProvider;
    public NewsSmallImageItem groupProvider;
    public TextItemProvider textProvider;
    public SmallImageItemProvider smallImageProvider;
    public NewsNoImageItem videoProvider;
    public LargeImageItemProvider largeImageProvider;
    public NewsAdProvider adProvider;

    public NewsProviderRegistry(Context context, OnItemClickListener itemClickListener, AdLoadParams adParams, DPWidgetNewsParams newsParams, String sceneTag) {
        super(context);
        // Each block is skipped when its field is still null at this point. For the ad provider,
        // the scene tag and parameters are set before prepareAd, because prepareAd reads both when
        // it builds ad parameters from scratch.
        if (adProvider != null) {
            adProvider.setSceneTag(sceneTag);
            adProvider.setNewsParams(newsParams);
            adProvider.setClickListener(itemClickListener);
            adProvider.prepareAd(adParams);
        }
        if (videoProvider != null) {
            videoProvider.setClickListener(itemClickListener);
            videoProvider.setNewsParams(newsParams);
            videoProvider.setSceneTag(sceneTag);
        }
        if (imageProvider != null) {
            imageProvider.setClickListener(itemClickListener);
            imageProvider.setNewsParams(newsParams);
            imageProvider.setSceneTag(sceneTag);
        }
        if (groupProvider != null) {
            groupProvider.setClickListener(itemClickListener);
            groupProvider.setNewsParams(newsParams);
            groupProvider.setSceneTag(sceneTag);
        }
        if (textProvider != null) {
            textProvider.setClickListener(itemClickListener);
            textProvider.setNewsParams(newsParams);
            textProvider.setSceneTag(sceneTag);
        }
        if (smallImageProvider != null) {
            smallImageProvider.setClickListener(itemClickListener);
            smallImageProvider.setNewsParams(newsParams);
            smallImageProvider.setSceneTag(sceneTag);
        }
        if (headerProvider != null) {
            headerProvider.setClickListener(itemClickListener);
            headerProvider.setNewsParams(newsParams);
            headerProvider.setSceneTag(sceneTag);
        }
        if (largeImageProvider != null) {
            largeImageProvider.setClickListener(itemClickListener);
            largeImageProvider.setNewsParams(newsParams);
            largeImageProvider.setSceneTag(sceneTag);
        }
    }

    @Override
    public List<ItemProvider> a() {
        // Each call makes fresh instances and overwrites all eight fields, dropping any settings
        // given to earlier instances.
        List<ItemProvider> list = new ArrayList<>();
        //广告
        adProvider = new NewsAdProvider();
        headerProvider = new HeaderItemProvider();
        videoProvider = new NewsNoImageItem();
        imageProvider = new ImageItemProvider();
        groupProvider = new NewsSmallImageItem();
        textProvider = new TextItemProvider();
        smallImageProvider = new SmallImageItemProvider();
        largeImageProvider = new LargeImageItemProvider();
        list.add(adProvider);
        list.add(headerProvider);
        list.add(videoProvider);
        list.add(imageProvider);
        list.add(groupProvider);
        list.add(textProvider);
        list.add(smallImageProvider);
        list.add(largeImageProvider);
        return list;
    }

    /**
     * 根据唯一 id 设置条目的选中状态
     */
    public void setItemSelectedById(long id, boolean selected) {
        // Ids of zero or below are ignored, as is a missing item list. Entries that are not
        // FeedItem are skipped, and every FeedItem with the matching group id is changed, not only
        // the first.
        if (id <= 0 || oOOo000O() == null) {
            return;
        }
        for (Object itemData : oOOo000O()) {
            if (itemData instanceof FeedItem) {
                FeedItem item = (FeedItem) itemData;
                if (item.getGroupId() == id) {
                    item.setSelected(selected);
                }
            }
        }
    }

    /**
     * 根据唯一 id 设置已打开状态
     */
    public void setItemOpenedById(long id, boolean opened) {
        // Same walk as setItemSelectedById, but it sets the opened flag. With id 42, every
        // FeedItem whose getGroupId() is 42 gets the new value and the rest keep theirs.
        if (id <= 0 || oOOo000O() == null) {
            return;
        }
        for (Object itemData : oOOo000O()) {
            if (itemData instanceof FeedItem) {
                FeedItem item = (FeedItem) itemData;
                if (item.getGroupId() == id) {
                    item.setOpened(opened);
                }
            }
        }
    }

    /**
     * 点击回调，提供 provider 用
     */
    public interface OnItemClickListener {
        /**
         * NewsAdProvider calls this with a null view and the row position when an ad's dislike
         * option is chosen, so implementations must not rely on the view.
         */
        void onItemClick(View view, int position);
    }
}
