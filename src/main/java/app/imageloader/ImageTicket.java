/*
 * Returned by the builder's into and load calls; it declares no members.
 */
package app.imageloader;

public interface ImageTicket {
}
