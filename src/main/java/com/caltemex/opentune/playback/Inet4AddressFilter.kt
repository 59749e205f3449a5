/*
 * A predicate that accepts a value only when it is an IPv4 address.
 */
package com.caltemex.opentune.playback

import java.net.Inet4Address

internal object Inet4AddressFilter : (Any?) -> Boolean {
    override fun invoke(address: Any?): Boolean = address is Inet4Address
}
