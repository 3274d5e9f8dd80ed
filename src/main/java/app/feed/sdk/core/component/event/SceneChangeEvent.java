package app.feed.sdk.core.component.event;

import grid.queue.TimedQueueItem;

/** Posted when the pages' scene changes. */
public class SceneChangeEvent extends TimedQueueItem {
}
