package com.game.core.base.ui;

/**
 * Marks an activity that shows the resume ad when the app comes back after a long background stint.
 */
public interface AwakeHost {
}
