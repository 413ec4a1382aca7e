package com.fensalio.blackbox.ui.Utility

/**
 * Page [page] of [list] (1 is the first page), at most [pageSize] items, as a new list; a page past
 * the end is empty.
 */
fun <T> getPage(list: List<T>, page: Int, pageSize: Int): ArrayList<T> {
    // With page 3 and size 10, this gives items 20 to 29. page must be 1 or more, or subList
    // throws.
    val from = (page - 1) * pageSize
    if (from >= list.size) return ArrayList()
    return ArrayList(list.subList(from, minOf(from + pageSize, list.size)))
}
