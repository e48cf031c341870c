/*
 * Maps broadcast actions to the banner's playing state. Unlocking, screen on or the loop action
 * starts auto-play, while screen off or the stop action halts it. Any other action is ignored.
 */
package app.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanvarix.banner.library.Banner

internal class BannerControlReceiver(private val banner: Banner<*>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        when {
            Intent.ACTION_USER_PRESENT == action -> banner.setPlaying(true)
            Intent.ACTION_SCREEN_ON == action -> banner.setPlaying(true)
            Intent.ACTION_SCREEN_OFF == action -> banner.setPlaying(false)
            "banner.action.LOOP" == action -> banner.setPlaying(true)
            "banner.action.STOP" == action -> banner.setPlaying(false)
        }
    }
}
