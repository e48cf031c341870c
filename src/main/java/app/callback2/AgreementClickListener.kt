/*
 * A coloured clickable span that, when tapped, opens the common web view from the logout activity
 * with an address built at the moment of the click.
 */
package app.callback2

import android.view.View
import app.avatar.ColorClickableSpan
import app.launcher.ActivityLauncher
import app.util.AppUtils
import com.drarorel.reader.core.account.main.activity.LogoutAccountActivity
import image.ImageLoader
import java.util.UUID

internal class AgreementClickListener(
    private val activity: LogoutAccountActivity,
    color: Int
) : ColorClickableSpan(color) {
    override fun onClick(widget: View) {
        // Each click appends the MD5 hex of a random UUID plus the current time, so the built
        // address differs on every tap. The final false is passed to the launcher unchanged.
        ActivityLauncher.launchCommonWebView(
            activity,
            "",
            ImageLoader.builderOf("", "")
                .append(
                    AppUtils.md5Hex(
                        UUID.randomUUID().toString() + System.currentTimeMillis()
                    )
                )
                .toString(),
            false
        )
    }
}
