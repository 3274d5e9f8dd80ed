/*
 * Wraps a stub ParamConverter whose parse prefixes "parsed:" and whose serialize wraps the value
 * as {"v":...}, then checks which calls bypass it. A JSONObject target yields a real JSONObject
 * rather than the stub's string, and a String target comes from the stub. toJson(null) gives "{}",
 * and other values go through serialize, so "x" becomes {"v":"x"}.
 */
package app.jsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Type;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonConverterTest {

    @Test
    public void jsonObjectsAreBuiltDirectlyOtherTypesGoThroughTheConverter() throws Exception {
        JsonConverter converter = JsonConverter.of(new ParamConverter() {
            @Override
            public <T> T parse(String json, Type type) {
                // Unchecked cast: the stub returns a String whatever T is, which is enough for the
                // String-typed call.
                return (T) ("parsed:" + json);
            }

            @Override
            public <T> String serialize(T value) {
                return "{\"v\":\"" + value + "\"}";
            }
        });

        Object obj = converter.fromJson("{\"a\":1}", JSONObject.class);
        assertTrue(obj instanceof JSONObject);
        assertEquals("parsed:{\"a\":1}", converter.fromJson("{\"a\":1}", String.class));
        assertEquals("{}", converter.toJson(null));
        assertEquals("{\"v\":\"x\"}", converter.toJson("x"));
    }
}
