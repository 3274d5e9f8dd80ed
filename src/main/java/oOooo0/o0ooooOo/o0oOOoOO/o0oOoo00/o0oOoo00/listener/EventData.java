/*
 * Memberless marker type; implementing classes can be passed to onEvent as event data.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.listener;

public interface EventData {
}
