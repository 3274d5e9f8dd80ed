/*
 * Holds three string identifiers for a request, with value-based equals, hashCode and toString
 * over all three fields. The three-argument constructor rejects nulls. The no-argument constructor
 * sets every field to "" through the bitmask constructor.
 */
package sdk.third;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdSDKReq {
    public String appId;
    public String appCode;
    public String promoteId;

    public ThirdSDKReq() {
        // 7 is binary 111, so all three defaults apply and each field becomes "".
        this(null, null, null, 7, null);
    }

    public ThirdSDKReq(String appId, String appCode, String promoteId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(appCode, "appCode");
        Intrinsics.checkNotNullParameter(promoteId, "promoteId");
        this.appId = appId;
        this.appCode = appCode;
        this.promoteId = promoteId;
    }

    /**
     * Bit 1 defaults appId, bit 2 appCode and bit 4 promoteId. For example, mask 5 keeps str2 and
     * sets appId and promoteId to "".
     */
    public ThirdSDKReq(String str, String str2, String str3, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3);
    }

    public final String getAppCode() {
        return this.appCode;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getPromoteId() {
        return this.promoteId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ThirdSDKReq) {
                ThirdSDKReq thirdSDKReq = (ThirdSDKReq) other;
                if (Intrinsics.areEqual(this.appId, thirdSDKReq.appId) && Intrinsics.areEqual(this.appCode, thirdSDKReq.appCode) && Intrinsics.areEqual(this.promoteId, thirdSDKReq.promoteId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.appId;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.appCode;
        // The result is (appId*31 + appCode)*31 + promoteId, so swapping two values usually
        // changes the hash. Null counts as 0, since the public fields can be reassigned.
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.promoteId;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ThirdSDKReq(appId=" + this.appId + ", appCode=" + this.appCode + ", promoteId=" + this.promoteId + ')';
    }
}
