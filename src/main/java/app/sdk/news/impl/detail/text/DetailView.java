package app.sdk.news.impl.detail.text;

import java.util.List;

/** A detail page that shows the related list its presenter loads (null when the load failed). */
public interface DetailView {
    void setData(List list);
}
