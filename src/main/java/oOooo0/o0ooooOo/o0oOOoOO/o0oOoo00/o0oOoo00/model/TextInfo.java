/*
 * Stores label, title and subtitle through its accessors; the other setters have empty bodies and
 * keep no value.
 */
package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

public class TextInfo {
    public String label;
    public String title;
    public String subtitle;

    public String getTitle() { return title; }

    public void setTitle(String str) { this.title = str; }

    public String getSubtitle() { return subtitle; }

    public void setSubtitle(String str) { this.subtitle = str; }

    /**
     * setIcon, setHint, setBold, setMaxLines, setDuration and setVisible have no matching getters
     * or fields.
     */
    public void setIcon(String str) { }

    public void setLabel(String str) { this.label = str; }

    public String getLabel() { return label; }

    public void setHint(String str) { }

    public void setBold(boolean z) { }

    public void setMaxLines(int lines) { }

    public void setDuration(long ms) { }

    public void setVisible(boolean z) { }
}
