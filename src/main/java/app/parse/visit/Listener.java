package app.parse.visit;

/**
 * Listener set on a NodeVisitor.
 */
public interface Listener {
}
