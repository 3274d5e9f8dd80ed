package app.parse;

/**
 * Name under which a node is looked up.
 */
public interface NodeKey {
}
