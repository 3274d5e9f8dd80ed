/*
 * Wraps an ApiResponse as a checked exception carrying its result code and error text, which
 * getMessage returns.
 */
package app.live.async;

import app.live.request.ApiResponse;

public class ApiException extends Exception {

    public final int code;
    public final String message;

    public ApiException(ApiResponse<?> response) {
        this.code = response.getResult();
        this.message = response.getErrorMsg();
    }

    @Override
    public String getMessage() {
        return message;
    }

}
