/*
 * Lists the two executor kinds, IO and MAIN.
 */
package app.imageloader;

public enum ExecutorType {
    IO,
    MAIN
}
