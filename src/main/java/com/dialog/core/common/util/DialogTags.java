package com.dialog.core.common.util;

import app.strings.decode.StringDecoder;

/** The shared prefix of the ad dialogs' fragment tags. */
public final class DialogTags {
    public static final DialogTags INSTANCE = new DialogTags();

    public String getPrefix() {
        return StringDecoder.tagPrefix();
    }
}
