/*
 * Turns a per-item content type function into a lookup by position in a fixed item list.
 */
package com.caltemex.opentune.ui.screens.settings

internal class IndexedItemContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
