/*
 * A function that ignores its argument and always returns null.
 */
package com.caltemex.opentune.ui.screens

object SimilarRecommendationsNullFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
