package app.player.events;

import app.live.request.LiveRequest;

/**
 * Retrieves the source URL for a given play request.
 */
public interface SourceUrlResolver {
    /**
     * Resolves a URL for the provided request.
     *
     * @param request play request
     * @return resolved url
     */
    String resolve(LiveRequest request);
}
