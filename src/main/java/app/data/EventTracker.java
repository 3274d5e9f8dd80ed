/*
 * Turns named UI moments into tracked events: screen shows, button clicks, and ad and popup
 * impressions across the lottery, idiom, video, red packet and cash-out flows. Each method passes
 * one fixed event-name string to EventDispatcher.INSTANCE.track. No method takes arguments or
 * keeps state, so the string literal is the only thing that tells two events apart. Most methods
 * are instance methods reached through the shared instance. A few are static and are called on the
 * class directly.
 */
package app.data;

import app.pool.EventDispatcher;

public final class EventTracker {
    /**
     * Single shared tracker; it holds no fields, so sharing it across threads and screens carries
     * no state.
     */
    final public static EventTracker instance = new EventTracker();

    /**
     * Changing any literal in this class renames the event that track receives. Names are not
     * validated here, so a typo is reported as a separate event rather than failing.
     */
    public final void reportLuckyRedpackageMoreRewardClick() {
        EventDispatcher.INSTANCE.track("lucky_redpackage_more_reward_click");
    }
    
    public final void reportCashoutPopButtonCloseClick() {
        EventDispatcher.INSTANCE.track("cashout_pop_buttonclose_click");
    }
    
    public final void reportVideoadPopButtonGetClick() {
        EventDispatcher.INSTANCE.track("videoad_pop_buttonget_click");
    }
    
    public final void reportLotteryMsgShowAll() {
        EventDispatcher.INSTANCE.track("lottery_msg_show_all");
    }
    
    /**
     * Sent for the draw itself, separate from the per-button draw*_click events below.
     */
    public final void reportLotteryDraw() {
        EventDispatcher.INSTANCE.track("lottery_draw");
    }
    
    public final void reportTaskLotteryVideoadShow() {
        EventDispatcher.INSTANCE.track("task_lottery_videoad_show");
    }
    
    public final void reportGodWealthMoreRewardClick() {
        EventDispatcher.INSTANCE.track("god_wealth_more_reward_click");
    }
    
    public final void reportWatchVideoRewardShow() {
        EventDispatcher.INSTANCE.track("watch_video_reward_show");
    }
    
    /**
     * task_videoad_show has task_lottery_ and task_idiom_ variants in this class; they are
     * separate names, so counting all task video ads means summing the three.
     */
    public final void reportTaskVideoadShow() {
        EventDispatcher.INSTANCE.track("task_videoad_show");
    }
    
    public final void reportGodWealthMoreRewardClose() {
        EventDispatcher.INSTANCE.track("god_wealth_more_reward_close");
    }
    
    /**
     * Static, unlike its neighbours, so it is called as EventTracker.reportLotterySmallcoinShow()
     * without the instance. Switching it to an instance method would require every caller to go
     * through instance.
     */
    public static void reportLotterySmallcoinShow() {
        EventDispatcher.INSTANCE.track("lottery_smallcoin_show");
    }
    
    public final void reportLuckyRedpackageGetRewardShow() {
        EventDispatcher.INSTANCE.track("lucky_redpackage_get_reward_show");
    }
    
    public final void reportMakeMoneyIdiomVideoadShow() {
        EventDispatcher.INSTANCE.track("make_money_idiom_videoad_show");
    }
    
    public final void reportVideoadPopButtonCloseClick() {
        EventDispatcher.INSTANCE.track("videoad_pop_buttonclose_click");
    }
    
    /**
     * The 5, 15 and 30 draw buttons each send their own event name rather than one event with a
     * count, so the count lives only in the literal.
     */
    public final void reportLotteryDraw5Click() {
        EventDispatcher.INSTANCE.track("lottery_draw5_click");
    }
    
    public final void reportDialogIdiomVideoadShow() {
        EventDispatcher.INSTANCE.track("dialog_idiom_videoad_show");
    }
    
    public final void reportWatchVideoRewardClick() {
        EventDispatcher.INSTANCE.track("watch_video_reward_click");
    }
    
    public final void reportLuckyRedpackageGetRewardClose() {
        EventDispatcher.INSTANCE.track("lucky_redpackage_get_reward_close");
    }
    
    public final void reportScratchcardShow() {
        EventDispatcher.INSTANCE.track("scratchcard_show");
    }
    
    public final void reportVideoadPopShow() {
        EventDispatcher.INSTANCE.track("videoad_pop_show");
    }
    
    public final void reportCashoutPopButtonTakeClick() {
        EventDispatcher.INSTANCE.track("cashout_pop_buttontake_click");
    }
    
    public final void reportWatchVideoGetRewardClose() {
        EventDispatcher.INSTANCE.track("watch_video_get_reward_close");
    }
    
    public final void reportDialogLotteryVideoadShow() {
        EventDispatcher.INSTANCE.track("dialog_lottery_videoad_show");
    }
    
    /**
     * cashout_pop_show and the two cashout_pop_button* click methods share a prefix; only the
     * suffix separates the impression from each button.
     */
    public final void reportCashoutPopShow() {
        EventDispatcher.INSTANCE.track("cashout_pop_show");
    }
    
    public final void reportLotteryGiftcoinAdShow() {
        EventDispatcher.INSTANCE.track("lottery_giftcoin_ad_show");
    }
    
    public final void reportIdiomPopwrongNext() {
        EventDispatcher.INSTANCE.track("idiom_popwrong_next");
    }
    
    public final void reportGodWealthRewardShow() {
        EventDispatcher.INSTANCE.track("god_wealth_reward_show");
    }
    
    /**
     * Distinct from idiom_ad_show and task_idiom_videoad_show. Each placement gets its own literal
     * rather than a shared name plus a parameter, because track is called with a name only.
     */
    public final void reportIdiomVideoadShowAll() {
        EventDispatcher.INSTANCE.track("idiom_videoad_show_all");
    }
    
    public final void reportScratchcardClick() {
        EventDispatcher.INSTANCE.track("scratchcard_click");
    }
    
    public final void reportIdiomChoosewordClick() {
        EventDispatcher.INSTANCE.track("idiom_chooseword_click");
    }
    
    /**
     * Static like reportLotterySmallcoinShow, while the other make_money_*_videoad_show events are
     * instance methods, so the call form differs within the same family.
     */
    public static void reportMakeMoneyVideoadShow() {
        EventDispatcher.INSTANCE.track("make_money_videoad_show");
    }
    
    public final void reportVideoadShowAll() {
        EventDispatcher.INSTANCE.track("videoad_show_all");
    }
    
    public final void reportWatchVideoMoreRewardClick() {
        EventDispatcher.INSTANCE.track("watch_video_more_reward_click");
    }
    
    public final void reportLotteryTopbarBackhomeClick() {
        EventDispatcher.INSTANCE.track("lottery_topbar_backhome_click");
    }
    
    public final void reportLotteryShow() {
        EventDispatcher.INSTANCE.track("lottery_show");
    }
    
    public final void reportWatchVideoRewardClose() {
        EventDispatcher.INSTANCE.track("watch_video_reward_close");
    }
    
    public final void reportIdiomPoprightDouble() {
        EventDispatcher.INSTANCE.track("idiom_popright_double");
    }
    
    /**
     * Static, whereas the lottery counterpart reportLotteryMsgShowAll is an instance method.
     */
    public static void reportIdiomMsgShowAll() {
        EventDispatcher.INSTANCE.track("idiom_msg_show_all");
    }
    
    public final void reportWatchVideoGetRewardShow() {
        EventDispatcher.INSTANCE.track("watch_video_get_reward_show");
    }
    
    public final void reportLotteryGiftcoinAdClickClick() {
        EventDispatcher.INSTANCE.track("lottery_giftcoin_ad_click_click");
    }
    
    public final void reportLotteryVideoadShow() {
        EventDispatcher.INSTANCE.track("lottery_videoad_show");
    }
    
    /**
     * Ad show and click are separate events; nothing here links a click to its show, so any
     * pairing happens wherever the events are consumed.
     */
    public final void reportIdiomAdShow() {
        EventDispatcher.INSTANCE.track("idiom_ad_show");
    }
    
    public final void reportIdiomAdClick() {
        EventDispatcher.INSTANCE.track("idiom_ad_click");
    }
    
    public final void reportLotteryRedpacketcoinShow() {
        EventDispatcher.INSTANCE.track("lottery_redpacketcoin_show");
    }
    
    public final void reportLotterySmallcoinDoubleClick() {
        EventDispatcher.INSTANCE.track("lottery_smallcoin_double_click");
    }
    
    public final void reportTaskIdiomVideoadShow() {
        EventDispatcher.INSTANCE.track("task_idiom_videoad_show");
    }
    
    public final void reportLotteryRedpacketcoinButtonOpenClick() {
        EventDispatcher.INSTANCE.track("lottery_redpacketcoin_buttonopen_click");
    }
    
    public final void reportLotteryDraw30Click() {
        EventDispatcher.INSTANCE.track("lottery_draw30_click");
    }
    
    public final void reportMakeMoneyLotteryVideoadShow() {
        EventDispatcher.INSTANCE.track("make_money_lottery_videoad_show");
    }
    
    /**
     * Static; the sibling popright event reportIdiomPoprightDouble is reached through instance.
     */
    public static void reportIdiomPoprightShow() {
        EventDispatcher.INSTANCE.track("idiom_popright_show");
    }
    
    public final void reportLotteryVideoadShowAll() {
        EventDispatcher.INSTANCE.track("lottery_videoad_show_all");
    }
    
    public final void reportIconLotteryVideoadShow() {
        EventDispatcher.INSTANCE.track("icon_lottery_videoad_show");
    }
    
    public final void reportLotteryDraw15Click() {
        EventDispatcher.INSTANCE.track("lottery_draw15_click");
    }
    
    public final void reportIdiomShow() {
        EventDispatcher.INSTANCE.track("idiom_show");
    }
    
    public final void reportLotteryGiftcoinShow() {
        EventDispatcher.INSTANCE.track("lottery_giftcoin_show");
    }
    
    public final void reportIdiomTopbarBackhomeClick() {
        EventDispatcher.INSTANCE.track("idiom_topbar_backhome_click");
    }

    /**
     * The last three methods are all static, so they can be called from code that holds no
     * EventTracker reference.
     */
    public static void reportLotteryDoubleReward() {
        EventDispatcher.INSTANCE.track("lottery_double_reward");
    }

    public static void reportLotteryDoubleClick() {
        EventDispatcher.INSTANCE.track("lottery_double_click");
    }

    public static void reportIdiomDoubleClick() {
        EventDispatcher.INSTANCE.track("idiom_double_click");
    }
}
