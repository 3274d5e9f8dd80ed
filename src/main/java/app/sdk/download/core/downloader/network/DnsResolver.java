/*
 * Resolves a host name to its addresses, throwing UnknownHostException when it cannot.
 */
package app.sdk.download.core.downloader.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Looks a host name up.
 */
public interface DnsResolver {
    List<InetAddress> lookup(String host) throws UnknownHostException;
}
