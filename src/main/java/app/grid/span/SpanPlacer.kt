package app.grid.span

import android.graphics.Rect
import com.arasthel.spannedgridlayoutmanager.SpannedGridLayoutManager

open class SpanPlacer(val layoutManager: SpannedGridLayoutManager, val orientation: SpannedGridLayoutManager.b) {

    private val spanMap = mutableMapOf<Int, Set<Int>>()
    // Maps adapter position to its Rect
    private val positionRects = mutableMapOf<Int, Rect>()

    private val freeRects = mutableListOf<Rect>()
    /**
     * Sorts in reading order along the scroll axis: by left then top when horizontal, by top then
     * left when vertical. It never returns 0, even for equal rects.
     */
    private val rectComparator = object : Comparator<Rect> {
        override fun compare(r1: Rect, r2: Rect): Int {
            return when (orientation) {
                SpannedGridLayoutManager.b.HORIZONTAL -> if (r1.left == r2.left) (if (r1.top < r2.top) -1 else 1) else (if (r1.left < r2.left) -1 else 1)
                SpannedGridLayoutManager.b.VERTICAL -> if (r1.top == r2.top) (if (r1.left < r2.left) -1 else 1) else (if (r1.top < r2.top) -1 else 1)
            }
        }
    }

    init {
        freeRects.add(when (orientation) {
            // Starts with one free area that is z wide across the fixed axis and effectively
            // unbounded along the scroll axis.
            SpannedGridLayoutManager.b.HORIZONTAL -> Rect(0, 0, Integer.MAX_VALUE, layoutManager.z)
            SpannedGridLayoutManager.b.VERTICAL -> Rect(0, 0, layoutManager.z, Integer.MAX_VALUE)
        })
    }

    fun placeSpan(adapterPos: Int, spanSize: SpanSize): Rect {
        // A position that already has a Rect keeps it.
        var position = positionRects.get(adapterPos)

        if (position == null) {
            // first throws NoSuchElementException if no free rect can hold the span.
            position = freeRects.first { freeRect ->
                freeRect.contains(
                    Rect(freeRect.left,
                         freeRect.top,
                         freeRect.left + spanSize.columns,
                         freeRect.top + spanSize.rows
                    )
                )
            }.let {
                // The item is anchored at the free rect's top-left corner. For example, a free
                // rect at (2,0) with a 2x3 span gives Rect(2,0,4,3).
                Rect(it.left, it.top, it.left + spanSize.columns, it.top + spanSize.rows)
            }
        }

        return position!!
    }

    fun getCellCount(): Int {
        return when (orientation) {
            // Integer division truncates. For example, (1000 - 20 - 20) / 100 = 9.
            SpannedGridLayoutManager.b.HORIZONTAL -> (layoutManager.q - layoutManager.R() - layoutManager.O()) / layoutManager.z
            SpannedGridLayoutManager.b.VERTICAL -> (layoutManager.p - layoutManager.P() - layoutManager.Q()) / layoutManager.z
        }
    }

}
