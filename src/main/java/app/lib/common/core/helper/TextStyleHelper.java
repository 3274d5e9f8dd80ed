/*
 * Returns a SpannableString of the text in which the first occurrence of part carries size, colour
 * and, if asked, bold spans over one shared range; text without part comes back unstyled.
 */
package app.lib.common.core.helper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/** A text with one part set off in its own size (px) and colour, bold if asked. */
public final class TextStyleHelper {
    public static final TextStyleHelper INSTANCE = new TextStyleHelper();

    public CharSequence buildStyledText(String text, String part, int size, int color, boolean bold) {
        SpannableString styled = new SpannableString(text);
        // Only the first occurrence is styled: text "Get 100 gold, 100 more" with part "100" gives
        // start 4 and end 7.
        int start = text.indexOf(part);
        // A part that is missing or empty leaves the text without spans.
        if (start >= 0 && !part.isEmpty()) {
            int end = start + part.length();
            // EXCLUSIVE_EXCLUSIVE keeps the style from spreading to text later inserted at either
            // edge of the range.
            styled.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styled.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                styled.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return styled;
    }
}
