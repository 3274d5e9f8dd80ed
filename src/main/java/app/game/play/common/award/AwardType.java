package app.game.play.common.award;

/** What a round pays: gold, or the gift bag of a wrong round. */
public enum AwardType {
    GOLD, GIFTBAG
}
