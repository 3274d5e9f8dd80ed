/*
 * Mutable holder of integer layout and counter values plus one list of labels, with a getter and
 * setter pair for each. Every field is public, so callers may read or write it directly or through
 * the accessors with the same effect; no method validates or derives anything. pending and count
 * start at 0, every other int defaults to 0, and labels stays null until set.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import java.util.List;

public class DisplayState {
    public int limit;
    /**
     * The explicit 0 matches the int default; getPending and setPending touch only this field.
     */
    public int pending = 0;

    /**
     * getTotal and setTotal sit above the field they access; their position in the class does not
     * affect behaviour.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int total;
    /**
     * Null until setLabels runs; setLabels keeps the caller's list reference, so later edits to
     * that list show through getLabels.
     */
    public List<String> labels;
    public int span;
    public int depth;
    public int columns;
    public int gap;
    public int margin;
    public int rows;
    public int step;
    /**
     * step2 is a separate field from step with its own accessors; setting one leaves the other
     * unchanged.
     */
    public int step2;
    public int stride;
    public int index;
    public int getPending() {
        return pending;
    }

    public void setPending(int pending) {
        this.pending = pending;
    }
    public int count = 0;

    public int getStep() {
        return this.step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getStep2() {
        return this.step2;
    }

    public void setStep2(int step2) {
        this.step2 = step2;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }
    public int getGap() {
        return this.gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }
    public int getMargin() {
        return this.margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }
    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
    public List<String> getLabels() {
        return this.labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }
    public int getSpan() {
        return this.span;
    }

    public void setSpan(int span) {
        this.span = span;
    }
    public int getStride() {
        return this.stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }
    public int getColumns() {
        return this.columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }
    public int getRows() {
        return this.rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
