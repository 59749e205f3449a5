package com.caltemex.opentune.ui.screens

// Every playlist item shares the same (null) content type.
internal object AccountPlaylistsSectionDefaultContentType : (Any?) -> Any? {
    /**
     * A single shared content type lets any composed item be reused for another.
     */
    override fun invoke(item: Any?): Nothing? = null
}
