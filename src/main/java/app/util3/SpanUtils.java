/*
 * Builds styled SpannableStrings by locating each key in the text and spanning it with a color or
 * an absolute size, optionally bold. applyColor and applySize do the search; highlightColor and
 * highlightSize call them with bold off and a copy of the keys array, and the three set methods
 * attach one span each. Every span is exclusive at both ends, so text inserted at its edges stays
 * unstyled.
 */
package app.util3;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.Arrays;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SpanUtils {
    public static final SpanUtils INSTANCE = new SpanUtils();

    public  final  void setColorSpan(final  SpannableString spanText, final int color, int start ,int end){
        spanText.setSpan(new ForegroundColorSpan(color),start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    public final void setSizeSpan(final SpannableString spanText, final int size , final int start , final int end){
        // The true flag makes the size read as dip rather than pixels.
        spanText.setSpan(new AbsoluteSizeSpan(size, true) , start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final void setBoldSpan(final SpannableString spanText , final boolean bold , final int start , final int end){
        if(bold) spanText.setSpan(new StyleSpan(Typeface.BOLD), start, end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    public final SpannableString highlightColor(final String content,final String[] keys ,int color){
        Intrinsics.checkNotNullParameter(content,"content");
        Intrinsics.checkNotNullParameter(keys,"keys");
        return applyColor(content ,Arrays.copyOf(keys, keys.length), color , false);
    }

    public final SpannableString applySize(final String content , final String[] keys, final  int size ,boolean bold){
        Intrinsics.checkNotNullParameter(content,"content");
        Intrinsics.checkNotNullParameter(keys,"keys");
        SpannableString spannableString = new SpannableString((CharSequence)content);
        // A size of zero or less returns the plain text.
        if( size <= 0 ) return spannableString;
        final  int length = keys.length;
        for(int i=0 ;i<length ;i++){
            String key = keys[i];
            if(key==null)continue;
            // Only the first, case-sensitive match is styled.
            int start = StringsKt.indexOf(content, key, 0, false);
            // A missing key ends the loop and returns the text as styled so far: keys ["30", "x",
            // "items"] on "Total 30 items" style 30 but never reach items.
            if(start < 0 ) return spannableString;
            setSizeSpan(spannableString, size , start, start + key.length());
            setBoldSpan(spannableString, bold , start, start + key.length());
        }
        return spannableString;
    }


    public final SpannableString applyColor(final String content, final String[] keys , final int color , final boolean bold){
       Intrinsics.checkNotNullParameter(content,"content");
       Intrinsics.checkNotNullParameter(keys,"keys");
       SpannableString spannableString = new SpannableString((CharSequence)content);
        // A color of 0 returns the plain text; null keys are skipped below.
        if(color == 0) return spannableString;
        for(final String key:keys){
           if(key==null)continue;
            int start = StringsKt.indexOf(content, key, 0, false);
            // Same early stop as in applySize.
            if (start < 0) return spannableString;
            setColorSpan(spannableString, color, start, start + key.length());
            setBoldSpan(spannableString, bold, start, start + key.length());
        }
       return   spannableString;
    }


    public final SpannableString highlightSize(final String content,final String[] keys ,int size){
        Intrinsics.checkNotNullParameter(content,"content");
        Intrinsics.checkNotNullParameter(keys,"keys");
        return applySize(content, Arrays.copyOf(keys, keys.length), size , false);
    }

}
