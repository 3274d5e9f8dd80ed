package app.bank.interest;

/**
 * How many decimal places a balance is shown and stored with.
 */
public enum DecimalPlace {
    NONE_DECIMAL(0), ONE_DECIMAL(1), TWO_DECIMAL(2), THREE_DECIMAL(3);

    private final int places;

    DecimalPlace(int places) {
        this.places = places;
    }

    public final int getPlaces() {
        return places;
    }
}
