package app.bank.account;

import app.common.cache.CacheService;
import app.common.json.GsonHolder;
import io.reactivex.rxjava3.core.Single;

/**
 * Reads account records kept as JSON in the cache.
 */
public final class AccountClient {

    public static final AccountClient INSTANCE = new AccountClient();

    /**
     * Emits the record under key; fails when no record is stored.
     */
    public final <T> Single<T> query(String key, Class<T> type) {
        return CacheService.Companion.getInstance().get(key)
                .map(json -> GsonHolder.Companion.getInstance().getGson().fromJson(json, type));
    }
}
