/*
 * Keeps the banner's currentIndex and indicator in step with manual swipes by reading the visible
 * range each time the list comes to rest.
 */
package app.banner

import androidx.recyclerview.widget.RecyclerView
import com.lanvarix.banner.library.Banner
import com.lanvarix.banner.library.BannerLayoutManager

internal class BannerScrollListener(private val banner: Banner<*>) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager as BannerLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // The page counts as settled only when one item fills the view; if two items are
            // partly visible, currentIndex stays untouched.
            if (first == last) {
                // Skips refreshIndicator() when the settled position already equals banner.currentIndex.
                if (banner.currentIndex != last) {
                    banner.currentIndex = last
                    banner.refreshIndicator()
                }
            }
        }
    }
}
