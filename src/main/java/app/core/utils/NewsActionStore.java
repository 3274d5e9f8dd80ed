package app.core.utils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The group ids the user liked or favored in this run, so that every page showing an item agrees. */
public final class NewsActionStore {
    private static final NewsActionStore INSTANCE = new NewsActionStore();
    private final Set<Long> liked = ConcurrentHashMap.newKeySet();
    private final Set<Long> favored = ConcurrentHashMap.newKeySet();

    public static NewsActionStore getInstance() {
        return INSTANCE;
    }

    public boolean isLiked(long groupId) {
        return liked.contains(groupId);
    }

    public void addLike(long groupId) {
        liked.add(groupId);
    }

    public void removeLike(long groupId) {
        liked.remove(groupId);
    }

    public boolean isFavored(long groupId) {
        return favored.contains(groupId);
    }

    public void addFavor(long groupId) {
        favored.add(groupId);
    }

    public void removeFavor(long groupId) {
        favored.remove(groupId);
    }
}
