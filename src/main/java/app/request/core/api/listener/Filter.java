package app.request.core.api.listener;

/**
 * Decides which results a request keeps.
 */
public interface Filter {
}
