/*
 * Declares the abstract binding for a layout that hosts a WebView, a progress bar, an image and a
 * frame for video, plus a click listener that a subclass applies through setClickListener.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceLayoutBinding extends ViewDataBinding
{

    public final AppCompatImageView image;
    public final ProgressBar progressBar;
    public final LinearLayoutCompat container;
    public final WebView webView;
    public final FrameLayout videoContainer;
    public View.OnClickListener clickListener;

    /**
     * The last parameter, videoLayout, is stored as videoContainer. The other parameters keep
     * their names as fields.
     */
    public ServiceLayoutBinding(Object component, View root, int localFieldCount,
            AppCompatImageView image, ProgressBar progressBar, LinearLayoutCompat container, WebView webView, FrameLayout videoLayout)
    {
        super(component, root, localFieldCount);
        this.image = image;
        this.progressBar = progressBar;
        this.container = container;
        this.webView = webView;
        this.videoContainer = videoLayout;
    }

    public abstract void setClickListener(View.OnClickListener listener);

}
