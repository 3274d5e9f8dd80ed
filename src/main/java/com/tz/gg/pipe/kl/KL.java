package com.tz.gg.pipe.kl;

/**
 * The keep-live service of the content pipe, told when the news tab is in use.
 */
public interface KL {
    void setActive(boolean active);

    boolean isEnabled();
}
