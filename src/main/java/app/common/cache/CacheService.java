package app.common.cache;

import com.tencent.mmkv.MMKV;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Keeps text values by key in the app's default store; reads and writes run off the main thread.
 */
public final class CacheService {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Client client;

        public final synchronized Client getInstance() {
            if (client == null) {
                client = new Client();
            }
            return client;
        }
    }

    public static final class Client {

        /**
         * Stores value under key; emits whether the store took it.
         */
        public final Single<Boolean> put(String key, String value) {
            return Single.fromCallable(() -> MMKV.defaultMMKV().encode(key, value)).subscribeOn(Schedulers.io());
        }

        /**
         * Emits the value under key, or fails with NoSuchElementException when none is stored.
         */
        public final Single<String> get(String key) {
            return Single.fromCallable(() -> {
                String value = MMKV.defaultMMKV().decodeString(key, null);
                if (value == null) {
                    throw new java.util.NoSuchElementException(key);
                }
                return value;
            }).subscribeOn(Schedulers.io());
        }
    }
}
