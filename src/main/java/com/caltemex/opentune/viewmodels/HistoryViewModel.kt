/*
 * Shows playback history filtered by a search text and grouped by how long ago each play was.
 * DateAgo turns a play's date into a group key. HistoryViewModel combines the database's event
 * stream with the query, then filters and regroups each time either of them changes.
 */
package com.caltemex.opentune.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.caltemex.opentune.db.MusicDatabase
import com.caltemex.opentune.db.entities.EventWithSong
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

// How long ago a day was, as history groups its plays.
sealed class DateAgo {
    data object Today : DateAgo()

    data object Yesterday : DateAgo()

    data object ThisWeek : DateAgo()

    data object LastWeek : DateAgo()

    /**
     * Equality is by month, so plays from different days of one month share a single group.
     */
    data class Other(val month: YearMonth) : DateAgo()

    companion object {
        /**
         * Weeks start on Monday. The checks run in order, so on a Monday the day before counts as
         * Yesterday, not LastWeek. If today is a Wednesday, thisWeek is two days back and the
         * Sunday before it is LastWeek. A day before the previous Monday falls to Other with its
         * month.
         */
        fun of(date: LocalDate, today: LocalDate = LocalDate.now()): DateAgo {
            val thisWeek = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            return when {
                date == today -> Today
                date == today.minusDays(1) -> Yesterday
                date >= thisWeek -> ThisWeek
                date >= thisWeek.minusWeeks(1) -> LastWeek
                else -> Other(YearMonth.from(date))
            }
        }
    }
}

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * An empty query matches every play, because every string contains the empty string.
     */
    val query = MutableStateFlow("")

    // The plays whose song title or artist holds the query, newest first, grouped by day.
    val events: StateFlow<Map<DateAgo, List<EventWithSong>>> = combine(database.events(), query) { events, query ->
        events
            .filter { (_, song) ->
                song.song.title.contains(query, ignoreCase = true) || song.artists.any { it.name.contains(query, ignoreCase = true) }
            }
            .groupBy { DateAgo.of(it.event.timestamp.toLocalDate()) }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())
}
