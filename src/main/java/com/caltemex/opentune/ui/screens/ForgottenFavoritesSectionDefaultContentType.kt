package com.caltemex.opentune.ui.screens

// Every song item shares the same (null) content type.
internal object ForgottenFavoritesSectionDefaultContentType : (Any?) -> Any? {
    /**
     * A single shared content type lets any composed song item be reused for another.
     */
    override fun invoke(item: Any?): Nothing? = null
}
