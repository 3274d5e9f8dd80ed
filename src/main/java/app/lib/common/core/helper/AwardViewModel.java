/*
 * Flies a coin over the award dialog: playGoldAnim adds a temporary coin image beside an anchor
 * view, raises and fades it, then removes it, while callers that omit the rise go through
 * playGoldAnim$default, which uses the anchor's height.
 */
package app.lib.common.core.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bweandroidhvc.ldctspower.R;

/** The award dialog's gold fly: a coin rises from the anchor and fades. */
public final class AwardViewModel {

    public AwardViewModel() {
    }

    /** Every argument at its default (mask 7): none are kept. */
    public AwardViewModel(Object first, Object second, boolean third, int mask, Object marker) {
        // The arguments and mask are dropped; the instance holds no state, so both constructors
        // build the same object.
        this();
    }

    public void playGoldAnim(ConstraintLayout root, View anchor, int offsetX, int offsetY, float rise) {
        ImageView coin = new ImageView(root.getContext());
        coin.setImageResource(R.drawable.award_gold_coin);
        // The coin is square, four times offsetY on a side in px: offsetY 20 gives an 80 by 80
        // coin.
        root.addView(coin, new ConstraintLayout.LayoutParams(offsetY * 4, offsetY * 4));
        // Places the coin offsetX to the right of and offsetY above the anchor's top-left corner,
        // in the root's coordinates.
        coin.setX(anchor.getX() + offsetX);
        coin.setY(anchor.getY() - offsetY);
        AnimatorSet fly = new AnimatorSet();
        // Both animators run together: the coin climbs rise px while its alpha goes from 1 to 0,
        // over 800 ms.
        fly.playTogether(ObjectAnimator.ofFloat(coin, View.TRANSLATION_Y, coin.getY(), coin.getY() - rise),
                ObjectAnimator.ofFloat(coin, View.ALPHA, 1f, 0f));
        fly.setDuration(800);
        fly.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // Removing the coin at the end keeps repeated flies from leaving invisible views
                // in the root.
                root.removeView(coin);
            }
        });
        fly.start();
    }

    /** Bit 16 of the mask: rise takes its default, the anchor's height. */
    public static void playGoldAnim$default(AwardViewModel vm, ConstraintLayout root, View anchor, int offsetX, int offsetY, float rise, int mask, Object marker) {
        // Bit 16 marks rise as omitted: mask 16 with an anchor 120 px tall makes the coin climb
        // 120 px.
        vm.playGoldAnim(root, anchor, offsetX, offsetY, (mask & 16) != 0 ? anchor.getHeight() : rise);
    }
}
