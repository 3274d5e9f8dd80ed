/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package app.protocol;

public interface Callback<T> {
    public void accept(T data);
}
