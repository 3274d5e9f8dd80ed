package app.jsbridge;

import java.lang.reflect.Type;

/**
 * Turns JSON text into objects of a given type and objects back into JSON text, for the types
 * JsonConverter does not handle itself.
 */
public interface ParamConverter {
    <T> T parse(String json, Type type);

    <T> String serialize(T value);
}
