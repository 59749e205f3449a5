/*
 * A per-item function that returns null for any item passed.
 */
package com.caltemex.opentune.ui.screens

internal object HomePageSectionNullFunction : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? = null
}
