/*
 * Contract for storing and reading strings by name; callers of get must handle
 * NoSuchElementException.
 */
package app.ui.tabs;

import java.util.NoSuchElementException;

public interface StringStore {
    String get(String name) throws NoSuchElementException;
    void put(String name, String data);
}
