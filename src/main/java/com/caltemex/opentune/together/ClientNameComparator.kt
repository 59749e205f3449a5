/*
 * Defines a comparator that sorts TogetherServer clients by their names.
 */
package com.caltemex.opentune.together

import java.util.Locale

// Orders clients by name, ignoring case.
internal class ClientNameComparator : Comparator<TogetherServer.Client> {
    /**
     * Locale.ROOT keeps the order the same whatever the device locale; names equal ignoring case
     * compare as 0.
     */
    override fun compare(
        left: TogetherServer.Client,
        right: TogetherServer.Client,
    ) = compareValues(left.name.lowercase(Locale.ROOT), right.name.lowercase(Locale.ROOT))
}
