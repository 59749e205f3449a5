/*
 * Applies the per-item content-type function to the list entry at a given index.
 */
package com.caltemex.opentune.ui.screens

internal class HomePageSectionContentTypeLookup(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
