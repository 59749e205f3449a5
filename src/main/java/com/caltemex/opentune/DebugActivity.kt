/*
 * Shows a crash report after an uncaught exception ends the app's process. CrashHandler builds a
 * plain-text report with the app name and version, the OS and device, the thread name and the full
 * stack trace. It starts DebugActivity in a fresh task with the report in the EXTRA_REPORT string
 * extra, then kills its own process. DebugActivity reads that extra once in onCreate and shows it
 * in a read-only monospace field. From there the user can select all of it, share it through the
 * system chooser, close the screen, or relaunch MainActivity in a cleared task.
 */
package com.caltemex.opentune

import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Process
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.caltemex.opentune.ui.theme.OpenTuneTheme

/**
 * Installed by App for every thread: opens DebugActivity with the crash report, then ends the
 * crashed process.
 */
internal class CrashHandler(private val app: Application) : Thread.UncaughtExceptionHandler {
    /**
     * Runs on the crashing thread. The trace goes to standard error first, so it is logged even if
     * building the report or starting the activity throws afterwards.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        throwable.printStackTrace()
        // The report has three header lines, a blank line, then the stack trace, which
        // stackTraceToString prints with its causes.
        val report = buildString {
            appendLine("${app.getString(R.string.app_name)} ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})")
            appendLine("Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT}), ${Build.MANUFACTURER} ${Build.MODEL}")
            appendLine("Thread: ${thread.name}")
            appendLine()
            append(throwable.stackTraceToString())
        }
        // NEW_TASK is needed to start an activity from an Application context. CLEAR_TASK removes
        // the task's existing activities, so the report screen opens alone.
        app.startActivity(
            Intent(app, DebugActivity::class.java)
                .putExtra(DebugActivity.EXTRA_REPORT, report)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
        // The throwable is not handed to any earlier default handler; the process is ended here
        // instead.
        Process.killProcess(Process.myPid())
    }
}

class DebugActivity : ComponentActivity() {
    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty turns a missing extra into an empty report, so the field, select-all and share
        // still work on empty text.
        val report = intent.getStringExtra(EXTRA_REPORT).orEmpty()
        setContent {
            OpenTuneTheme {
                // The whole TextFieldValue, including its selection, is kept in state so
                // select-all can replace the selection range.
                var text by remember { mutableStateOf(TextFieldValue(report)) }
                val focusRequester = remember { FocusRequester() }
                // Labels are resolved here in composable scope because the semantics lambdas below
                // are not composable and cannot call stringResource.
                val closeLabel = stringResource(R.string.close)
                val selectLabel = stringResource(R.string.select)
                val shareLabel = stringResource(R.string.share)
                // Select-all sets the selection from 0 to the text length and requests focus so
                // the selection becomes visible: a 1200-character report gets TextRange(0, 1200).
                // Share sends the original report string as text/plain through a chooser with no
                // title.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = ComposableSingletonsDebugActivity.title,
                            navigationIcon = {
                                IconButton(
                                    onClick = ::finish,
                                    modifier = Modifier.semantics { contentDescription = closeLabel },
                                    content = ComposableSingletonsDebugActivity.closeIcon,
                                )
                            },
                            actions = {
                                IconButton(
                                    onClick = {
                                        text = text.copy(selection = TextRange(0, text.text.length))
                                        focusRequester.requestFocus()
                                    },
                                    modifier = Modifier.semantics { contentDescription = selectLabel },
                                    content = ComposableSingletonsDebugActivity.selectAllIcon,
                                )
                                IconButton(
                                    onClick = {
                                        val send = Intent(Intent.ACTION_SEND)
                                            .setType("text/plain")
                                            .putExtra(Intent.EXTRA_TEXT, report)
                                        startActivity(Intent.createChooser(send, null))
                                    },
                                    modifier = Modifier.semantics { contentDescription = shareLabel },
                                    content = ComposableSingletonsDebugActivity.shareIcon,
                                )
                            },
                        )
                    },
                ) { padding ->
                    Column(
                        modifier = Modifier
                            .padding(padding)
                            .padding(16.dp)
                            .fillMaxSize(),
                    ) {
                        // Read-only, but the text can be selected and copied.
                        OutlinedTextField(
                            value = text,
                            onValueChange = { text = it },
                            readOnly = true,
                            textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .focusRequester(focusRequester),
                        )
                        // The bottom buttons are aligned to the end with 8 dp between them.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp),
                        ) {
                            // Close only finishes this activity and does not restart the app.
                            OutlinedButton(onClick = ::finish, content = ComposableSingletonsDebugActivity.closeText)
                            // Restart opens MainActivity in a new, cleared task and finishes this
                            // screen, so back does not return to the report.
                            Button(
                                onClick = {
                                    startActivity(
                                        Intent(this@DebugActivity, MainActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
                                    )
                                    finish()
                                },
                                content = ComposableSingletonsDebugActivity.restartText,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Extra key shared by CrashHandler, which writes the report, and onCreate, which reads it.
         */
        const val EXTRA_REPORT = "report"
    }
}
