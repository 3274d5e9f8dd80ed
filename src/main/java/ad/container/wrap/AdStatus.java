/*
 * Ad lifecycle states whose declaration order matters, because isAtLeast relies on it, together
 * with a mapping of each state to an AdDialogAction.
 */
package ad.container.wrap;

import app.lib.ad.dialog.api.result.model.AdDialogAction;

public enum AdStatus {
    /** 0 正常状态 */
    NORMAL,

    /** 1加载开始 */
    LOAD_START,

    /** 2加载中 */
    LOADING,

    /** 3加载成功 */
    LOAD_SUCCESS,

    /** 4加载结束 */
    LOAD_END,

    /** 5展示成功 */
    SHOW_SUCCESS,

    /** 6点击 */
    CLICK,

    /** 7奖励 */
    REWARD,

    /** 8关闭 */
    CLOSE,

    /** 9失败 */
    LOAD_FAILED,

    /** 10展示失败 */
    SHOW_FAILED,
    /** 11错误 */
    ERROR;

    public static final AdStatus[] allValues() {
        // Builds a new array on each call, in declaration order, so a caller may modify it without
        // affecting others.
        return new AdStatus[]{
                NORMAL, LOAD_START, LOADING, LOAD_SUCCESS, LOAD_END, SHOW_SUCCESS,
                CLICK, REWARD, CLOSE, LOAD_FAILED, SHOW_FAILED, ERROR
        };
    }

    public final boolean isAtLeast(AdStatus adStatus) {
        // Compares ordinals. LOAD_FAILED.isAtLeast(CLOSE) is true because 9 >= 8, so the failure
        // states count as later than CLOSE.
        return compareTo(adStatus) >= 0;
    }

    public final AdDialogAction toCallbackStatus() {
        // LOAD_START and LOADING have no matching action and give null. LOAD_FAILED, SHOW_FAILED
        // and ERROR all map to AdDialogAction.ERROR.
        final int ordinal = ordinal();
        return (ordinal == NORMAL.ordinal()) ? AdDialogAction.NORMAL :
                (ordinal == LOAD_SUCCESS.ordinal()) ? AdDialogAction.LOAD_SUCCESS :
                        (ordinal == LOAD_END.ordinal()) ? AdDialogAction.LOAD_END :
                                (ordinal == SHOW_SUCCESS.ordinal()) ? AdDialogAction.SHOW_SUCCESS :
                                        (ordinal == CLICK.ordinal()) ? AdDialogAction.CLICK :
                                                (ordinal == REWARD.ordinal()) ? AdDialogAction.REWARD :
                                                        (ordinal == CLOSE.ordinal()) ? AdDialogAction.CLOSE :
                                                                ((ordinal == LOAD_FAILED.ordinal() || ordinal == SHOW_FAILED.ordinal()) || ordinal == ERROR.ordinal()) ? AdDialogAction.ERROR : null;
    }
}
