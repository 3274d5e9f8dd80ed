package app.sdk.crash.core;

/** The kinds of crash a report is made for. */
public enum CrashType {
    JAVA, ANR, CUSTOM_JAVA
}
