package wallpapers

/** One item of the home page pager: the page buttons from [firstPage] on. */
data class PageGroup(
    @JvmField val firstPage: Int,
    @JvmField val pagesInGroup: Int,
    @JvmField val groupSize: Int,
    @JvmField val pageCount: Int
)
