/*
 * Holds the width in columns and height in rows that SpanPlacer reserves for one item.
 */
package app.grid.span

class SpanSize(val columns: Int, val rows: Int)
