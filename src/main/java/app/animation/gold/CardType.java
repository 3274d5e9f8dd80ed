package app.animation.gold;

/**
 * The reward card (game) a draw of money comes from.
 */
public enum CardType {
    CORNUCOPIA, LOTTERY, PHRASE, MINE, SCRATCH, CUSTOM
}
