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

    /** The card whose reward is on screen, as the award dialog's events name it. */
    public final CardType getCurrentAction() {
        return currentType;
    }

    /** The card stays in play until a game sets another; nothing to refresh. */
    public final void refreshAction() {
    }
}
