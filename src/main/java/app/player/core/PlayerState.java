/*
 * Names each lifecycle state of a player, from idle to released.
 */
package app.player.core;

public enum PlayerState {
    IDLE,
    PREPARING,
    PREPARED,
    PLAYING,
    STOPPED,
    ERROR,
    RELEASED
}
