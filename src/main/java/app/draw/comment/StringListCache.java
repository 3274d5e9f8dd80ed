/*
 * Keeps named lists of strings in one shared instance, which getInstance creates on first call
 * with double-checked locking. updateList adds a value to, or removes it from, the list for a key,
 * creating an empty list on first use. getList hands out an ArrayList copy, so changes to the
 * result do not reach the stored list, while getOrCreateList returns the stored list itself. A
 * null or empty key makes each key-taking method return null or do nothing.
 */
package app.draw.comment;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 key 缓存字符串列表
 */
public class StringListCache {

    public static StringListCache instance;

    public static StringListCache getInstance() {
        if (instance == null) {
            synchronized (StringListCache.class) {
                if (instance == null) {
                    instance = new StringListCache();
                }
            }
        }
        return instance;
    }

    public final Map<String, List<String>> listMap = new ConcurrentHashMap<>();


    public final List<String> getOrCreateList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        List<String> list = listMap.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listMap.put(key, list);
        }
        return listMap.get(key);
    }


    public List<String> getList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        List<String> list = listMap.get(key);
        if (list != null) {
            // copy一份
            return new ArrayList<>(list);
        }
        return null;
    }

    public void updateList(String key, String value, boolean isAdd) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        List<String> list = getOrCreateList(key);
        if (list != null) {
            if (isAdd) {
                list.add(value);
            } else {
                // remove drops only the first equal occurrence, so a value added twice needs two
                // removals.
                list.remove(value);
            }
        }
    }

}
