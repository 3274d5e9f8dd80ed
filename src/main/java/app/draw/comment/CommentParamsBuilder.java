/*
 * Collects parameters for a comment request through chained setters, each of which returns the
 * same builder so calls can be strung together. The fields are public and hold whatever was last
 * set. The comment list is created on first use and is replaced wholesale by either list setter.
 * hasComments reports whether that list holds any entries.
 */
package app.draw.comment;

import app.draw.comment.CommentModel;

import java.util.LinkedList;
import java.util.List;

public class CommentParamsBuilder {
    public String sourceId;
    public String logExtra;
    public String title;
    public int count;
    public int type;
    public List<CommentModel> comments;

    public static CommentParamsBuilder newInstance() {
        return new CommentParamsBuilder();
    }

    public CommentParamsBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public CommentParamsBuilder setLogExtra(String logExtra) {
        this.logExtra = logExtra;
        return this;
    }

    public CommentParamsBuilder setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public CommentParamsBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * A null argument leaves the current list untouched rather than clearing it. Otherwise the
     * builder's own list is cleared and refilled, so later changes to the caller's list do not
     * show here.
     */
    public CommentParamsBuilder setComments(List<CommentModel> comments) {
        if (comments == null) {
            return this;
        }
        if (this.comments == null) {
            this.comments = new LinkedList<>();
        }
        this.comments.clear();
        this.comments.addAll(comments);
        return this;
    }

    /**
     * Replaces any existing entries with this one comment. For example, after setComments with
     * three items, setComment(c) leaves exactly one.
     */
    public CommentParamsBuilder setComment(CommentModel comment) {
        if (comment == null) {
            return this;
        }
        if (this.comments == null) {
            this.comments = new LinkedList<>();
        }
        this.comments.clear();
        this.comments.add(comment);
        return this;
    }

    /**
     * Returns false both when no list was ever created and when a setter left it empty, such as
     * setComments with an empty list.
     */
    public boolean hasComments() {
        if (comments == null || comments.isEmpty()) {
            return false;
        }
        return true;
    }

    public CommentParamsBuilder setTitle(String title) {
        this.title = title;
        return this;
    }
}
