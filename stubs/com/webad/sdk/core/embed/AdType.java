/*
 * Stand-in for the web-embed ad module (com.webad.sdk.core), which no registry serves: the kind of
 * embed that a web page gets.
 */
package com.webad.sdk.core.embed;

public enum AdType {
    INNER_EMBED
}
