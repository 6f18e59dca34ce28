package com.cylara.logic.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own IPv4 address on its network, for diagnostics.
 */
public final class IpAddressUtils {
    private IpAddressUtils() {
    }

    /** The first non-loopback IPv4 address, or "" when there is none. */
    public static String getIpAddress() {
        try {
            // Interfaces are tried in the order the system lists them, so with several networks
            // the first match wins.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }
}
