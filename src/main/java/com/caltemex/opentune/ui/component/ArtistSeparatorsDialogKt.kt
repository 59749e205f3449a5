package com.caltemex.opentune.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.R

/**
 * RowScope receiver lets these lambdas fill button content slots directly. Being top-level values,
 * each is created once and the same instance is passed on every recomposition.
 */
private val buttonAddSymbol: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.add_symbol))
}

private val cancelTextButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

/**
 * Plain lambdas without a receiver, for slots such as a dialog title or a text field label.
 */
private val addSymbolText: @Composable () -> Unit = {
    Text(stringResource(R.string.add_symbol))
}

private val enterSymbolText: @Composable () -> Unit = {
    Text(stringResource(R.string.enter_symbol))
}

/**
 * The fixed 40dp box centers the 20dp icon.
 */
private val addIconBox: @Composable () -> Unit = {
    Box(
        modifier = Modifier.size(40.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(R.drawable.add),
            contentDescription = stringResource(R.string.add_symbol),
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

private val cancelTextButtonAlt: @Composable RowScope.() -> Unit = {
    Text(stringResource(android.R.string.cancel))
}

private val saveButton: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.save))
}
