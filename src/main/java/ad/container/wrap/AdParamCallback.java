/*
 * Writes ad lifecycle events to the log under the AdParamCallback tag, and o0O00000 does nothing.
 * An open result, a status change and a click each produce one info line describing the AdItem.
 * Helper methods turn an AdItem into a name/type/strategy/source/id/ecpm summary, a status int
 * into a label plus its number, and a load failure into a bracketed error summary. One shared
 * instance is created lazily through AdParamCallbackFactory.
 */
package ad.container.wrap;

import com.vimedia.ad.common.ADManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference0Impl;

import ad.session.AdError2;
import ad.session.AdItem;
import ad.session.AdResult;
import app.log.Logger;

public final class AdParamCallback implements ADManager.O0OOo0 {

    /**
     * Kotlin lazy: AdParamCallbackFactory runs on the first access to the value, and the same
     * object is returned afterwards.
     */
    public static final Lazy<AdParamCallback> instance;

    static {
        KProperty<Object>[] properties = AdParamCallbackHolder.instanceProperties;
        instance = LazyKt.lazy(AdParamCallbackFactory.INSTANCE);
    }

    @Override // com.vimedia.ad.common.ADManager.O0OOo0
    public void o0O00000(AdItem adItem) {
    }

    @Override // com.vimedia.ad.common.ADManager.O0OOo0
    public void o0o00O(AdItem adItem, AdResult adResult, AdError2 adError2) {
        // A success logs only the item; any other result, including null, also appends the error
        // message.
        if (adResult == AdResult.SUCCESS) {
            Logger.i("AdParamCallback", "onOpenResult: " + describeAdParam(adItem));
            return;
        }
        StringBuilder builder = new StringBuilder("onOpenResult: ");
        builder.append(describeAdParam(adItem));
        builder.append(" error:");
        // The Object cast makes a missing error print as the text null, giving "... error:null".
        builder.append((Object) (adError2 == null ? null : adError2.getMessage()));
        Logger.i("AdParamCallback", builder.toString());
    }

    @Override // com.vimedia.ad.common.ADManager.O0OOo0
    public void o0oOoo00(AdItem adItem, int i) {
        // describeError adds text only for a load failure, so a line for any other status ends
        // with a trailing space.
        Logger.i("AdParamCallback", "onStatusChanged: " + describeAdParam(adItem) + ' ' + getStatusText(i) + ' ' + describeError(adItem, i));
    }

    @Override // com.vimedia.ad.common.ADManager.O0OOo0
    public void O0OOo0(AdItem adItem) {
        Logger.i("AdParamCallback", "onClicked: " + describeAdParam(adItem));
    }

    public final String getStatusText(int i) {
        String str;
        // Compares against AdItem's status constants in order, and the first match wins. A value
        // matching none gets an empty label, so an unmatched i gives only "[" + i + "]".
        if (i == AdItem.statusInit) {
            str = "加载中";
        } else if (i == AdItem.statusLoadFailed) {
            str = "加载失败";
        } else if (i == AdItem.statusLoading) {
            str = "加载成功";
        } else if (i == AdItem.statusCreated) {
            str = "加载未知错误";
        } else if (i == AdItem.statusTimeout) {
            str = "打开中";
        } else if (i == AdItem.statusPlayed) {
            str = "打开结束";
        } else {
            str = i == AdItem.statusRewarded ? "关闭中" : i == AdItem.statusClosed ? "关闭结束" : "";
        }
        return str + '[' + i + ']';
    }

    public final String describeAdParam(AdItem adItem) {
        // A null item yields fixed text rather than throwing, so each logging method can call this
        // directly.
        if (adItem == null) {
            return "adParam is null";
        }
        return "name:" + adItem.getPositionName() + " type:" + adItem.getType() + " strategy:" + adItem.getStrategyName() + " source:" + adItem.getAgent() + " id:" + adItem.getId() + " ecpm:" + adItem.getEcpm();
    }

    public final String describeError(AdItem adItem, int i) {
        // Text is produced only for a load-failure status whose item has a fail report; every
        // other case gives "".
        if (i != AdItem.statusLoadFailed) {
            return "";
        }
        AdError2 failReport = adItem == null ? null : adItem.getFailReport();
        if (failReport == null) {
            return "";
        }
        // Each non-empty field is appended with its label and a trailing space, and platformMSG
        // comes last without one. For example, code E1 and platformMsg x give "[code:E1
        // platformMSG:x]", and a report with all fields empty gives "[]".
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        CharSequence code = failReport.getCode();
        if (!(code == null || code.length() == 0)) {
            sb.append("code:");
            sb.append(failReport.getCode());
            sb.append(" ");
        }
        CharSequence desc = failReport.getDesc();
        if (!(desc == null || desc.length() == 0)) {
            sb.append("desc:");
            sb.append(failReport.getDesc());
            sb.append(" ");
        }
        CharSequence platformCode = failReport.getPlatformCode();
        if (!(platformCode == null || platformCode.length() == 0)) {
            sb.append("platformCode:");
            sb.append(failReport.getPlatformCode());
            sb.append(" ");
        }
        CharSequence platformMsg = failReport.getPlatformMsg();
        if (!(platformMsg == null || platformMsg.length() == 0)) {
            sb.append("platformMSG:");
            sb.append(failReport.getPlatformMsg());
        }
        sb.append("]");
        String result = sb.toString();
        return result;
    }

    /**
     * Holds a one-element array with a property reference to an INSTANCE getter. AdParamCallback's
     * static initializer reads this array, which makes this class initialize first.
     */
    public static final class AdParamCallbackHolder {

        public static final KProperty<Object>[] instanceProperties;

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference0Impl reference = new PropertyReference0Impl(Reflection.getOrCreateKotlinClass(AdParamCallbackHolder.class), "INSTANCE", "getINSTANCE()Lcom/vellafen/apiimpl/ad/entity/AdParamCallback;");
            Reflection.property0(reference);
            properties[0] = reference;
            instanceProperties = properties;
        }
    }
}
