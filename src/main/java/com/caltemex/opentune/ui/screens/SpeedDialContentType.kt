/*
 * Turns an item-based contentType function into an index-based one over items, and fails for
 * indexes outside its range.
 */
package com.caltemex.opentune.ui.screens

class SpeedDialContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
