package oOooo0.o0ooooOo.o0oOOoOO.o0oOoo00.o0oOoo00.model;

/**
 * A report reason: the type code sent with the report and the text shown.
 */
public class ReportReason {
    private final int type;
    private final String text;

    public ReportReason(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
