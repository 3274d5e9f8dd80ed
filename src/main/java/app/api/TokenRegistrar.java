/*
 * Starts a user-info request to save a new token when a call fails with error code 1, allowing one
 * request at a time and a capped number of tries. The registering flag is set before the request
 * and cleared in both callbacks; other codes do nothing.
 */
package app.api;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.config.TokenStore;
import app.response.UserInfoResponse;

/**
 * 默认尝试10次
 */
public class TokenRegistrar {

    public static AtomicInteger attempts = new AtomicInteger(0);
    public static AtomicBoolean registering = new AtomicBoolean(false);

    public static AtomicBoolean getRegistering() {
        return registering;
    }

    public static void tryRegister(int errorCode) {

        switch (errorCode) {
            case 1: {
                // The attempts > 9 test stops after ten tries: counts 0 through 9 pass, and each
                // one raises the count by one.
                if (registering.get() || attempts.get() > 9)
                    return;
                attempts.incrementAndGet();
                registering.set(true);

                ApiClient.getInstance().requestUserInfo(new ApiCallback<UserInfoResponse>() {
                    @Override
                    public void onSuccess(
                            UserInfoResponse data) {
                        getRegistering().set(false);
                        // Only a successful reply is stored; the error path just frees the flag so
                        // the next code-1 failure can try again.
                        TokenStore.getInstance().save(data);
                    }

                    @Override
                    public void onError(int code, String msg,
                            UserInfoResponse data) {
                        getRegistering().set(false);
                    }
                });

                break;
            }
        }
    }
}
