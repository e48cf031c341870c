/*
 * Paints the spanned text in the mutable color and, since the base draw state is never applied,
 * adds no underline; clicks do nothing.
 */
package app.avatar

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal open class ColorClickableSpan(var color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
