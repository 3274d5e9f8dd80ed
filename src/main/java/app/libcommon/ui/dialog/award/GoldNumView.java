/*
 * Shows a gold amount as text, formatted by the shared MoneyState instance.
 */
package app.libcommon.ui.dialog.award;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.bank.interest.MoneyState;

/** The award dialog's gold amount, in the wallet's format. */
public final class GoldNumView extends AppCompatTextView {
    /**
     * The two-argument constructor used when the view is inflated from XML.
     */
    public GoldNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGoldNum(float gold) {
        setText(MoneyState.Companion.getInstance().formatMoney(gold));
    }
}
