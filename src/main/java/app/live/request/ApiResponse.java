/*
 * Holds a server reply: its payload, numeric result code and error text. parse builds a reply from
 * a JSON body and keeps the whole body as the data.
 */
package app.live.request;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse<T> {

    public final T data;
    public final int result;
    public final String errorMsg;

    public ApiResponse(T data, int result, String errorMsg) {
        this.data = data;
        this.result = result;
        this.errorMsg = errorMsg;
    }

    public static ApiResponse<String> parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        int result;
        String errorMsg;
        // A missing result reads as 0 and a missing error_msg as empty, so a reply without a
        // result never counts as a success.
        result = jsonObject.optInt("result", 0);
        errorMsg = jsonObject.optString("error_msg", "");

        ApiResponse<String> apiResponse = new ApiResponse<>(response, result, errorMsg);
        return apiResponse;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        // Only the exact code 1 is a success; 0 and any other value are failures.
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
