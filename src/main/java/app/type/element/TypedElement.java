/*
 * Base class for elements that hold a required Type2, which accept hands to the visitor's type
 * visitor.
 */
package app.type.element;

import java.util.Objects;
import app.model.type.Type2;

public abstract class TypedElement extends Element2 {
    public final Type2 type;

    public TypedElement(Type2 type) {
        // A null type throws NullPointerException here, so getType never returns null.
        this.type = Objects.requireNonNull(type, "type == null");
    }

    @Override
    public void accept(Visitor visitor) {
        visitor.getTypeVisitor().visitType(type);
    }

    public final Type2 getType() {
        return type;
    }
}
