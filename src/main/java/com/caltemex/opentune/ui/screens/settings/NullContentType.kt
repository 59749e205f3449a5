/*
 * Content type function that returns null for every item it is given.
 */
package com.caltemex.opentune.ui.screens.settings

internal object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
