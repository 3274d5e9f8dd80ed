/*
 * Describes a video by url, ratio and a backing JSON object, from which size, width and height are
 * filled in lazily. getSize, getVideoHeight and getVideoWidth each call parseVideoList when json
 * is set and their field is still zero or negative, and that single parse overwrites all three
 * fields at once. Several setters have empty bodies and store nothing.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import app.core.utils.JsonUtils;

import org.json.JSONObject;

public class VideoMeta {
    public float ratio;
    public long size;

    public int height;
    public int width;
    public String url;
    public JSONObject json;

    public JSONObject getJson() {
        return json;
    }
    public void setJson(JSONObject json) {
        this.json = json;
    }
    public void setCodec(String str) { }

    public void setMimeType(String str) { }

    public void setBitrate(int i) { }

    /**
     * Example: json holding video_list.video_1 with size 2048, vwidth 1280 and vheight 720 makes
     * this return 2048; a later getVideoWidth then sees 1280 and skips parsing. If the parse
     * leaves size at 0, every call parses again.
     */
    public long getSize() {
        JSONObject json = this.json;
        if (json != null && this.size <= 0) {
            parseVideoList();
            return this.size;
        }
        return this.size;
    }



    public int getVideoHeight() {
        JSONObject json = this.json;
        if (json != null && this.height <= 0) {
            parseVideoList();
            return this.height;
        }
        return this.height;
    }
    public int getVideoWidth() {
        JSONObject json = this.json;
        if (json != null && this.width <= 0) {
            parseVideoList();
            return this.width;
        }
        return this.width;
    }
    public void setPlayUrl(String str) { }

    public void setCoverUrl(String str) { }

    /**
     * parseVideoList never sets ratio; only setRatio or a direct field write changes it.
     */
    public float getRatio() { return this.ratio; }

    public void setRatio(float f) { this.ratio = f; }

    public void setLoop(boolean z) { }

    // Reads size and dimensions from video_list.video_1 of the JSON.
    public final void parseVideoList() {

        // Reading json into a local once makes the null check and the lookups use the same object.
        JSONObject json = this.json;
        if (json == null) {
            return;
        }
        try {
            JSONObject videoList = JsonUtils.getJsonObject(json, "video_list");
            if (videoList != null) {
                JSONObject video = JsonUtils.getJsonObject(videoList, "video_1");
                if (video != null) {
                    // Fields change only when both video_list and video_1 are found; any Throwable
                    // from the lookups is swallowed, leaving the fields as they were or partly
                    // updated.
                    this.size = JsonUtils.optLong(video, "size", 0L);
                    this.width = JsonUtils.optInt(video, "vwidth", 0);
                    this.height = JsonUtils.optInt(video, "vheight", 0);
                }
            }
        } catch (Throwable unused) {
        }
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
