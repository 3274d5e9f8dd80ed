/*
 * Stateless singleton of ad utilities. It forces an ad item's lifecycle callbacks from a status,
 * copies an item's source and ecpm onto a dialog payload, and asks the ad container whether a
 * cached ad is available. It also builds a one-line description of an item for logs. The methods
 * do not call one another and hold no shared state.
 */
package app.ad.helper;

import ad.container.wrap.AdStatus;
import ad.session.AdItem;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.log.Logger;
import app.ad.common.sdk.model.dialog.entity.AdData;
import app.lib.ad.dialog.api.result.model.AdDialogPayload;
import app.lib.ad.dialog.api.result.model.AdSource;
import app.ad.common.sdk.model.container.AdContainer;
import app.ad.common.sdk.model.dialog.entity.AdHelperImpl;

public final class AdHelper {
    public static final AdHelper INSTANCE = new AdHelper();

    /**
     * 强制设置广告状态, 用于触发其他动作
     */
    public final void forceStatus(AdItem adParam, AdStatus adStatus) {
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(adStatus, "adStatus");
        Logger.d("AdHelper", "forceStatus: adStatus:" + adStatus);
        // Only LOAD_SUCCESS, SHOW_SUCCESS and CLOSE trigger a callback on the item; every other
        // status is logged and then ignored.
        switch (adStatus) {
            case LOAD_SUCCESS:
                adParam.onLoadSuccess();
                break;
            case SHOW_SUCCESS:
                adParam.onShowSuccess();
                break;
            case CLOSE:
                adParam.onClose();
                break;
            default:
                break;
        }
    }

    public final void warpAdItem(AdItem adParam, AdDialogPayload adItem) {
        Intrinsics.checkNotNullParameter(adItem, "adItem");
        // A null adParam leaves the payload untouched, so its source and ecpm keep whatever values
        // they already had.
        if (adParam != null) {
            String adSourceText = adParam.getAgent();
            Logger.d("AdHelper", "warpAdItem: adSourceText:" + adSourceText);
            // Agent text is matched ignoring case, so "gdt" and "GDT" both give GDT. Null or
            // unrecognized text fails every comparison and falls through to UNKNOWN.
            AdSource adSource = StringsKt.equals("GDT", adSourceText, true) ? AdSource.GDT : StringsKt.equals("headline", adSourceText, true) ? AdSource.HEAD_LINE : StringsKt.equals("kuaishou", adSourceText, true) ? AdSource.KUAISHOU : StringsKt.equals("topon", adSourceText, true) ? AdSource.TOPON : AdSource.UNKNOWN;
            adItem.setAdSource(adSource);
            adItem.setEcpm(adParam.getEcpm());
        }
    }

    public final boolean isCacheAvailable(AdData adData) {
        Intrinsics.checkNotNullParameter(adData, "adData");
        AdHelperImpl adHelper = AdContainer.getInstance().getAdHelper();
        // A container without a helper counts as no cache rather than failing, and the second
        // argument passed to isAvailable here is 0.
        return adHelper != null && adHelper.isAvailable(adData.getAdItem(), 0);
    }

    public final String describeAdParam(AdItem adParam) {
        String description;
        // Null input yields a fixed message instead of throwing, so callers can log the result
        // without checking first.
        if (adParam == null) {
            description = "adParam is null";
        } else {
            StringBuilder append = new StringBuilder().append("name:").append(adParam.getPositionName()).append(" type:").append(adParam.getType()).append(" strategy:").append(adParam.getStrategyName()).append(" source:").append(adParam.getAgent()).append(" id:").append(adParam.getId()).append(" ecpm:").append(adParam.getEcpm());
            description = append.toString();
        }
        return description;
    }
}
