/*
 * Mirrors the web page's load progress in GetInvoiceActivity's progress bar, showing the bar on
 * every update and hiding it 100 ms after progress reaches 100.
 */
package invoice.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.drarorel.reader.core.invoice.main.activity.GetInvoiceActivity;

public class InvoiceWebChromeClient extends WebChromeClient {
    public final GetInvoiceActivity activity;

    public InvoiceWebChromeClient(GetInvoiceActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.binding.progressBar.setVisibility(View.VISIBLE);
        activity.binding.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            // Posting the hide on the bar's own queue lets the full bar stay visible for 100 ms
            // before it disappears.
            activity.binding.progressBar.postDelayed(() -> activity.binding.progressBar.setVisibility(View.GONE), 100L);
        }
    }
}
