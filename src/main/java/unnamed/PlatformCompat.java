/*
 * Wraps two Android platform calls: one flags an accessibility node as a text entry key, the other
 * turns on TLS session tickets for a socket.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.view.accessibility.AccessibilityNodeInfo;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {
    public static void markAsTextEntryKey(AccessibilityNodeInfo nodeInfo) {
        nodeInfo.setTextEntryKey(true);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
