// Part of the stand-in for the vigame "new" ad SDK (ad.sdk, not served): a native (msg) load's answer.
package ad.sdk.msg;

import com.qapp.appunion.sdk.newapi.NativeData;

import java.util.List;

public interface MsgLoadListener {
    void onError(String errorMsg);

    void onLoad(List<NativeData> nativeDataList);
}
