/*
 * Declares getters only, for a record's address, flags, timing values, size, labels, JSON sections
 * and request-related objects; it holds no state or logic, so each implementation decides how
 * these values are produced.
 */
package app.data.model;

import java.util.List;

import app.request.config.RequestConfig;
import app.request.core.api.model.DislikeState;
import app.parse.visit.Listener;

import org.json.JSONObject;

/**
 * 记录源数据模型
 */
public interface RecordSource {

    String getUrl();
    String getSource();
    String getPath();
    List<String> getItems();
    boolean isEnabled();
    boolean isVisible();
    boolean isReady();
    String getTag();
    long getTimestamp();
    long getDuration();

    int getCount();
    String getLabel();
    String getType();
    JSONObject getMetadata();
    Object getValue();
    RequestConfig getConfig();
    JSONObject getExtras();
    Listener getState();
    DislikeState getPolicy();

    /**
     * The interface sets no unit or range for width and height.
     */
    int getWidth();
    int getHeight();

    /**
     * These are typed as JSON objects, like metadata and extras.
     */
    JSONObject getOptions();
    JSONObject getHeaders();
}
