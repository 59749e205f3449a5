/*
 * Resolves an index to its item's key, and an index outside items throws from the list access.
 */
package com.caltemex.opentune.ui.screens.settings

internal class IndexedItemKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
