package app.type.element;

import app.model.type.Type2;

/** An element of the code model, visited by a {@link Visitor}. */
public abstract class Element2 {

    public abstract void accept(Visitor visitor);

    public interface Visitor {
        TypeVisitor getTypeVisitor();
    }

    public interface TypeVisitor {
        void visitType(Type2 type);
    }
}
