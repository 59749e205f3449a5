package com.caltemex.opentune.ui.screens.musicrecognition

/* ---------- Datos para los chips ---------- */
internal data class ChipData(val iconRes: Int, val label: String)
