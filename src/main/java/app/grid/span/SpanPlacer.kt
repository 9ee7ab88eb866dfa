/*
 * Packs grid items of different sizes into a grid of spans, giving each adapter position a
 * rectangle in span units. The grid has a fixed number of spans across and no limit along the
 * scroll axis. A list of free rectangles starts as one rectangle covering the whole grid.
 * placeSpan takes the first free rectangle in scan order whose top-left corner can hold the item,
 * remembers the result for that position, and cuts it out with subtractFromFreeRects. A position
 * keeps its first rectangle even if it is asked for again with another size. getCellCount turns
 * the span count into pixels per span.
 */
package app.grid.span

import android.graphics.Rect
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager

open class SpanPlacer(val layoutManager: SpannedGridLayoutManager, val orientation: SpannedGridLayoutManager.Orientation) {

    private val spanMap = mutableMapOf<Int, Set<Int>>()
    // Maps adapter position to its Rect
    private val positionRects = mutableMapOf<Int, Rect>()

    /**
     * Free areas in span units. They may overlap, none lies inside another, and they are re-sorted
     * with rectComparator after every placement.
     */
    private val freeRects = mutableListOf<Rect>()
    /**
     * Sets the scan order: vertical sorts by top then left, horizontal by left then top, so the
     * first fit is the one nearest the start of the scroll axis. It never returns 0, and a tie on
     * both fields gives 1.
     */
    private val rectComparator = object : Comparator<Rect> {
        override fun compare(r1: Rect, r2: Rect): Int {
            return when (orientation) {
                SpannedGridLayoutManager.Orientation.HORIZONTAL -> if (r1.left == r2.left) (if (r1.top < r2.top) -1 else 1) else (if (r1.left < r2.left) -1 else 1)
                SpannedGridLayoutManager.Orientation.VERTICAL -> if (r1.top == r2.top) (if (r1.left < r2.left) -1 else 1) else (if (r1.top < r2.top) -1 else 1)
            }
        }
    }

    init {
        freeRects.add(when (orientation) {
            // Horizontal grids are spans rows tall and open to the right; vertical grids are spans
            // columns wide and open downward.
            SpannedGridLayoutManager.Orientation.HORIZONTAL -> Rect(0, 0, Integer.MAX_VALUE, layoutManager.spans)
            SpannedGridLayoutManager.Orientation.VERTICAL -> Rect(0, 0, layoutManager.spans, Integer.MAX_VALUE)
        })
    }

    fun placeSpan(adapterPos: Int, spanSize: SpanSize): Rect {
        var position = positionRects.get(adapterPos)

        if (position == null) {
            // first throws NoSuchElementException when nothing fits, for example an item wider
            // than spans in vertical mode. With 4 spans vertical, placing 2x1 then 2x2 gives
            // (0,0,2,1) and then (2,0,4,2), because (2,0,4,MAX) sorts before (0,1,4,MAX).
            position = freeRects.first { freeRect ->
                freeRect.contains(
                    Rect(freeRect.left,
                         freeRect.top,
                         freeRect.left + spanSize.columns,
                         freeRect.top + spanSize.rows
                    )
                )
            }.let {
                Rect(it.left, it.top, it.left + spanSize.columns, it.top + spanSize.rows)
            }
            positionRects[adapterPos] = position
            subtractFromFreeRects(position)
        }

        return position!!
    }

    // Cuts the placed rect out of every free rect it overlaps, keeping the parts left, right,
    // above and below it, and drops free rects that lie inside another.
    private fun subtractFromFreeRects(placed: Rect) {
        val pieces = mutableListOf<Rect>()
        val iterator = freeRects.iterator()
        while (iterator.hasNext()) {
            val free = iterator.next()
            // Rect.intersects needs a real overlap, so free rectangles that only touch an edge of
            // the placed one stay whole.
            if (!Rect.intersects(free, placed)) continue
            iterator.remove()
            // Each piece runs the full length of the free rectangle in the other direction, so
            // pieces overlap at the corners and every largest free area is kept.
            if (placed.left > free.left) pieces.add(Rect(free.left, free.top, placed.left, free.bottom))
            if (placed.right < free.right) pieces.add(Rect(placed.right, free.top, free.right, free.bottom))
            if (placed.top > free.top) pieces.add(Rect(free.left, free.top, free.right, placed.top))
            if (placed.bottom < free.bottom) pieces.add(Rect(free.left, placed.bottom, free.right, free.bottom))
        }
        freeRects.addAll(pieces)
        val kept = mutableListOf<Rect>()
        for (r in freeRects) {
            // Rect.contains is true for equal rectangles, so duplicate pieces collapse to one.
            if (kept.none { it.contains(r) }) {
                kept.removeAll { r.contains(it) }
                kept.add(r)
            }
        }
        freeRects.clear()
        freeRects.addAll(kept.sortedWith(rectComparator))
    }

    fun getCellCount(): Int {
        return when (orientation) {
            // Pixels per span across the scroll axis, with the remainder dropped: a width of 1080
            // with padding 20 on each side and 4 spans gives 260.
            SpannedGridLayoutManager.Orientation.HORIZONTAL -> (layoutManager.height - layoutManager.paddingTop - layoutManager.paddingBottom) / layoutManager.spans
            SpannedGridLayoutManager.Orientation.VERTICAL -> (layoutManager.width - layoutManager.paddingLeft - layoutManager.paddingRight) / layoutManager.spans
        }
    }

}
