package app.parse;

/**
 * A parsed node.
 */
public interface Node {
}
