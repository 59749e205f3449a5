/*
 * Wraps LibraryArtistsViewModel.sync in an operator invoke so an instance can be called like a
 * suspend function.
 */
package com.caltemex.opentune.ui.screens.library

import com.caltemex.opentune.viewmodels.LibraryArtistsViewModel
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
internal class LibraryArtistsSync(
    private val viewModel: LibraryArtistsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.sync()
    }
}
