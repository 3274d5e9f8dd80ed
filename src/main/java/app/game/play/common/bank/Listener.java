package app.game.play.common.bank;

import app.game.play.common.award.AwardType;

/** Hears a round's reward: its amount, the right answers and the award type. */
public interface Listener {
    void onReward(float amount, int rightCount, AwardType type);
}
