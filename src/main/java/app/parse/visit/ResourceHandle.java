/*
 * Declares a handle that opens a cursor, with I/O failures possible, and can be released.
 */
package app.parse.visit;

import java.io.IOException;

import app.io.Cursor;

public interface ResourceHandle {
  Cursor open() throws IOException;

  void release();
}
