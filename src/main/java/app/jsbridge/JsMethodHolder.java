/*
 * Final holder built from a name, a method type and an Invoker.
 */
package app.jsbridge;

public final class JsMethodHolder {

    public JsMethodHolder(String name, JsMethodType type, Invoker invoker) {
    }

    public interface Invoker {
    }

}
