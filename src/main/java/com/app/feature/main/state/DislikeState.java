package com.app.feature.main.state;

import java.util.List;

import com.app.model.item.BizItem;
import com.app.model.item.WifiCardViewModel;

/**
 * What the Wi-Fi home page shows: the Wi-Fi cards, the recommended functions (null shows none)
 * and the jump banner (a drawable id, 0 for none).
 */
public final class DislikeState {
    public final List<WifiCardViewModel> wifiCards;
    public final List<BizItem> bizItems;
    public final int jumpId;

    public DislikeState(List<WifiCardViewModel> wifiCards, List<BizItem> bizItems, int jumpId) {
        this.wifiCards = wifiCards;
        this.bizItems = bizItems;
        this.jumpId = jumpId;
    }

    public List<WifiCardViewModel> getWifiCards() {
        return wifiCards;
    }

    public List<BizItem> getBizItems() {
        return bizItems;
    }

    public int getJumpId() {
        return jumpId;
    }
}
