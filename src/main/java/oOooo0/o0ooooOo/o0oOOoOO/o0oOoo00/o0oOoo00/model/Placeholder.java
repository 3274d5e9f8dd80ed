/*
 * Empty class with no fields or methods beyond the implicit constructor.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

public class Placeholder {
}
