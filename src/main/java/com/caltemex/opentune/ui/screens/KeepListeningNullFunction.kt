package com.caltemex.opentune.ui.screens

/**
 * Returns null for any item, whatever the item is.
 */
internal object KeepListeningNullFunction : (Any) -> Nothing? {
    override fun invoke(p: Any): Nothing? = null
}
