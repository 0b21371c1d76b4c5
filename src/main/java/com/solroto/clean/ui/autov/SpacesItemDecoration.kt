/*
 * Puts a 10dp gap under every row.
 */
package com.solroto.clean.ui.autov

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A 10dp space below each row.
 */
class SpacesItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // dp is scaled by density and truncated: at density 2.75, 27.5 becomes 27 px.
        outRect.bottom = (10 * view.resources.displayMetrics.density).toInt()
    }
}
