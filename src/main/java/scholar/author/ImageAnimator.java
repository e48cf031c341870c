/*
 * Action callback that, one second after the outcome, posts a task on the avatar view:
 * ClearAnimationTask with 2 on success, or ImageAnimClearTask with 3 on failure. Neither is posted
 * when the view is null.
 */
package scholar.author;

import android.widget.ImageView;

import com.drarorel.reader.core.scholar.main.AuthorDetailActivity;

import app.audio.callbacks.ClearAnimationTask;
import app.audio.callbacks.ImageAnimClearTask;
import app.callback.ActionCallback;

public class ImageAnimator implements ActionCallback {
  public final ImageView imageView;

  public ImageAnimator(AuthorDetailActivity activity, ImageView avatarView) {
    this.imageView = avatarView;
  }

  @Override
  public void onSuccess() {
    if (imageView != null) {
      imageView.postDelayed(new ClearAnimationTask(imageView, 2), 1000L);
    }
  }

  @Override
  public void onFailure() {
    if (imageView != null) {
      imageView.postDelayed(new ImageAnimClearTask(imageView, 3), 1000L);
    }
  }
}
