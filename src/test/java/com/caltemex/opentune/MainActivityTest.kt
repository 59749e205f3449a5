/*
 * Launches MainActivity through a Compose rule under Robolectric with native graphics and checks
 * that the app_name string is displayed once the activity is up.
 */
package com.caltemex.opentune

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsWithTheAppNameInTheTopBar() {
        // The name comes from the activity's resources, so a renamed or translated app name still
        // matches; onNodeWithText fails if more than one node shows it.
        compose.onNodeWithText(compose.activity.getString(R.string.app_name)).assertIsDisplayed()
    }
}
