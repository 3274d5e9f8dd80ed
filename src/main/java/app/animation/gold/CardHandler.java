package app.animation.gold;

/**
 * Holds the reward card currently in play; the money component picks its interest rule by it.
 */
public final class CardHandler {

    public static final CardHandler INSTANCE = new CardHandler();

    public volatile CardType currentType = CardType.MINE;

    public final CardType getCurrentType() {
        return currentType;
    }
}
