package app.sdk.dp.core.impl.event;

import grid.queue.TimedQueueItem;

/**
 * The report page's show or hide event, with the scene it shows in.
 */
public class ReportParamsBuilder extends TimedQueueItem {
    private boolean show;
    private int sceneType;

    public static ReportParamsBuilder builder() {
        return new ReportParamsBuilder();
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
