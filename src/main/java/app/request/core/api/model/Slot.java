package app.request.core.api.model;

/**
 * One placed slot of a request.
 */
public interface Slot {
}
