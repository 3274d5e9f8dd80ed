/*
 * Holds player dimensions, a scale that starts at 2 and a nested Layout of six groups, each group
 * being three ints named first, second and third. The top-level fields have hand-written
 * accessors, while the nested classes get theirs from Lombok's @Getter and @Setter. Nothing is
 * computed or checked, and layout is null until setLayout is called, so callers must set it before
 * reading through it.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

import lombok.Getter;
import lombok.Setter;

public class PlayerConfig {
    public int width;
    public int height;
    public int left;
    /**
     * The default of 2 applies to each new instance until setScale replaces it; width, height and
     * left default to 0.
     */
    public int scale = 2;
    public Layout layout;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * Groups six sub-objects, each null until its Lombok-generated setter or a direct field write
     * supplies one.
     */
    public static class Layout {
        @Getter
        @Setter
        public Frame frame;
        @Getter
        @Setter
        public Insets insets;
        @Getter
        @Setter
        public Bounds bounds;
        @Getter
        @Setter
        public Padding padding;
        @Getter
        @Setter
        public Spacing spacing;
        @Getter
        @Setter
        public Offset offset;
    }

    /**
     * Frame, Insets, Bounds, Padding, Offset and Spacing share the same three-int shape but are
     * distinct types, so one cannot be assigned where another is declared.
     */
    public static class Frame {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }

    public static class Insets {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }

    public static class Bounds {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }

    public static class Padding {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }

    public static class Offset {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }

    public static class Spacing {
        @Getter
        @Setter
        public int first;
        @Getter
        @Setter
        public int second;
        @Getter
        @Setter
        public int third;
    }


}
