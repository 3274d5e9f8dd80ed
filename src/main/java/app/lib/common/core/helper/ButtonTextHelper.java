package app.lib.common.core.helper;

/** The award dialog's button text, as the string resource gives it. */
public final class ButtonTextHelper {
    public static final ButtonTextHelper INSTANCE = new ButtonTextHelper();

    public CharSequence formatText(String text) {
        return text;
    }
}
