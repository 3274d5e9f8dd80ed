/*
 * Turns a raw response string into a typed value, failing with JSONException.
 */
package app.live.async;

import org.json.JSONException;

public interface JsonParser<T> {

    T parse(String data) throws JSONException;
}
