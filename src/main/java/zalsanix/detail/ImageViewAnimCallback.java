/*
 * Reacts to an action's outcome by posting a task to the image view one second later. Success
 * posts ClearAnimationSwitchRunnable with code 2, and failure posts ImageAnimClearTask with code
 * 2. With a null view nothing is posted.
 */
package zalsanix.detail;

import android.widget.ImageView;

import app.animation.ClearAnimationSwitchRunnable;
import app.audio.callbacks.ImageAnimClearTask;
import app.callback.ActionCallback;

/**
 * description : 动画回调
 */
public class ImageViewAnimCallback implements ActionCallback
{

    public final ImageView imageView;

    public ImageViewAnimCallback(ZalsaNixBaseFragment fragment, ImageView target)
    {
        this.imageView = target;
    }

    @Override
    public void onSuccess()
    {
        if (imageView != null)
            imageView.postDelayed(new ClearAnimationSwitchRunnable(imageView, 2), 1000L);
    }

    @Override
    public void onFailure()
    {
        if (imageView != null) {
            imageView.postDelayed(new ImageAnimClearTask(imageView, 2), 1000L);
        }
    }
}
