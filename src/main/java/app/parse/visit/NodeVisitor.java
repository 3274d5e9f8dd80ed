/*
 * Declares operations that accept node keys, resolve them to nodes, swap one node for another, and
 * wrap a node in a resource handle.
 */
package app.parse.visit;

import java.io.IOException;

import app.parse.Node;
import app.parse.NodeKey;

public interface NodeVisitor {
  void accept(NodeKey header) throws IOException;

  Node resolve(NodeKey name) throws IOException;

  void replace(Node oldNode, Node newNode);

  ResourceHandle wrap(Node node) throws IOException;

  void reset();

  void setListener(Listener listener);
}
