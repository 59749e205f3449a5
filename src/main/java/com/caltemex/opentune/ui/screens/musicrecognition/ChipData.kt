package com.caltemex.opentune.ui.screens.musicrecognition

/* ---------- Datos para los chips ---------- */
private data class ChipData(val iconRes: Int, val label: String)
