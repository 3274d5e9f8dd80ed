package app.core.event;

import grid.queue.TimedQueueItem;

/** A request to report how an open detail page rendered. */
public class ReportEvent extends TimedQueueItem {
}
