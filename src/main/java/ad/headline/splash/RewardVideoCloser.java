/*
 * When a reward video closes, the AdItem is marked successful only if the stored RewardState for
 * its code says a reward was granted; otherwise an open failure is reported. The ad position is
 * then closed through ADManager, and the AdItem re-checks its status.
 */
package ad.headline.splash;

import com.vimedia.ad.common.ADManager;

import ad.session.AdItem;
import app.process.util.AdLogger;

import java.util.HashMap;

public class RewardVideoCloser {
    public String logTag =  "GDTRewardVideoAgent";
    /**
     * Keyed by ad code; a code with no entry counts as not rewarded.
     */
    public HashMap<String,RewardState> rewardStates;

    public RewardVideoCloser() {
        rewardStates = new HashMap<>();
    }

    public void onVideoClosed(AdItem ad){
        if(ad != null){
            RewardState rewardState = rewardStates.get(ad.getCode());
            if(rewardState != null && rewardState.rewarded){
                ad.markOpenSuccess();
            }else{
                ad.reportOpenFail("","Video is not complete or reward");
            }
            AdLogger.INSTANCE.log(logTag, "Video onAdClosed:" + ad.getCode());
            ADManager.getInstance().closeAD(ad.getPositionName());
            ad.checkStatusChange();
        }
    }

    public static class RewardState{
        public boolean rewarded;
    }

}
