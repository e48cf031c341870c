/*
 * Drives a banner's auto-play loop: each run may advance one page, then reposts itself on the
 * banner's handler, so ticking continues until playing turns false.
 */
package app.banner

import com.lanvarix.banner.library.Banner
import com.lanvarix.banner.library.BannerLayoutManager

internal class AutoPlayRunnable(private val banner: Banner<*>) : Runnable {

    override fun run() {
        // When banner.playing is false nothing is reposted, so the loop ends.
        if (banner.playing) {
            val layoutManager = banner.recyclerView.layoutManager as BannerLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first >= banner.currentIndex) {
                // Pre-increment moves currentIndex first, so the scroll target and the refreshed
                // indicator both use the new index.
                banner.recyclerView.smoothScrollToPosition(++banner.currentIndex)
                banner.refreshIndicator()
                banner.handler.postDelayed(this, banner.interval.toLong())
            } else {
                // The first visible item is before currentIndex, so nothing advances and the next
                // check waits twice the interval, e.g. 6000 ms for an interval of 3000.
                banner.handler.postDelayed(this, (banner.interval * 2).toLong())
            }
        }
    }
}
