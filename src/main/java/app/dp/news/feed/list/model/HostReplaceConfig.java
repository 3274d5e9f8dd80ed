package app.dp.news.feed.list.model;

import java.util.Map;

/** The TNC config's host replacements: each original host with the host that stands in for it. */
public class HostReplaceConfig {
    public Map<String, String> hostMap;
}
