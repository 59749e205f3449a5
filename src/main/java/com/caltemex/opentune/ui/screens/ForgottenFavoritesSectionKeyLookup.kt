/*
 * Maps a lazy-list index to the key of the item at that index.
 */
package com.caltemex.opentune.ui.screens

internal class ForgottenFavoritesSectionKeyLookup(
    private val key: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
