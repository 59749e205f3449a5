package com.caltemex.opentune.ui.screens

/**
 * Looks up an item's key by index through the per-item key function.
 */
internal class KeepListeningKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
