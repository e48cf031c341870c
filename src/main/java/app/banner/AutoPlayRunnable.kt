package app.banner

import com.lanvarix.banner.library.Banner
import com.lanvarix.banner.library.BannerLayoutManager

internal class AutoPlayRunnable(private val banner: Banner) : Runnable {

    override fun run() {
        // When banner.k is false nothing is reposted, so the loop ends.
        if (banner.k) {
            val layoutManager = banner.g!!.layoutManager as BannerLayoutManager
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first >= banner.v) {
                banner.g!!.smoothScrollToPosition(++banner.v)
                banner.m()
                banner.j.postDelayed(this, banner.u.toLong())
            } else {
                banner.j.postDelayed(this, (banner.u * 2).toLong())
            }
        }
    }
}
