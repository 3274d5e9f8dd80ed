/*
 * Small static helpers for argument checks, null-safe strings and collections, and pulling user
 * ids out of room users.
 */
package app.live.sdk.player;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommonUtils {
    /**
     * Checks each argument in order and throws on the first null; a call with no arguments passes.
     */
    public static void requireNonNull(Object... objArr) {
        for (Object obj : objArr) {
            if (obj == null) {
                throw new IllegalArgumentException("null object not support");
            }
        }
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Keeps the list order and any duplicates, with one id per user.
     */
    public static List<String> extractIds(List<RoomUser> list) {
        ArrayList arrayList = new ArrayList();
        for (RoomUser user : list) {
            arrayList.add(user.id);
        }
        return arrayList;
    }
}
