/*
 * Puts a connected device first, then orders the rest by signal, strongest first.
 */
package wifi.data

import java.util.Comparator

import app.wifi.core.data.model.WifiInfo as WifiDevice

object ConnectedFirstComparator : Comparator<WifiDevice> {
    override fun compare(p0: WifiDevice, p1: WifiDevice): Int = when {
        p0.isConnected -> -1
        p1.isConnected -> 1
        else -> p1.signal compareTo p0.signal
    }
}
