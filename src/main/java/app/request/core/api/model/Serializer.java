package app.request.core.api.model;

/**
 * Turns a request's results into stored form and back.
 */
public interface Serializer {
}
