/*
 * Enumerates the two grid item sizes; the appearance setting defaults to BIG.
 */
package com.caltemex.opentune.constants

enum class GridItemSize {
    BIG,
    SMALL,
}
