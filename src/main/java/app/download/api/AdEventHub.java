package app.download.api;

/**
 * The engine's extra download handler (a settings store).
 */
public interface AdEventHub {
}
