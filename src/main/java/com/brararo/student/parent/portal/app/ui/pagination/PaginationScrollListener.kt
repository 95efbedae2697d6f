package com.brararo.student.parent.portal.app.ui.pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the last row is visible, unless a page is already loading or the
 * last page is in.
 */
abstract class PaginationScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        // NO_POSITION is -1, and on an empty list itemCount - 1 is also -1, so the first check
        // stops an empty list from loading. This fires on every scroll while the last row shows,
        // so isLoading must turn true before loadMoreItems returns, or the same page is requested
        // twice.
        if (!isLoading && !isLastPage && lastVisible != RecyclerView.NO_POSITION &&
            lastVisible >= layoutManager.itemCount - 1
        ) {
            loadMoreItems()
        }
    }

    protected abstract fun loadMoreItems()

    abstract val totalPageCount: Int

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean
}
