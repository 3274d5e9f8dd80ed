package app.main.core.model;

/**
 * What a speed-up scene does: speed the phone up or clean it.
 */
public enum SpeedLevel {
    SPEED, CLEAN
}
