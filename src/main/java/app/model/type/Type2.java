package app.model.type;

/** A type of the code model. */
public interface Type2 {
}
