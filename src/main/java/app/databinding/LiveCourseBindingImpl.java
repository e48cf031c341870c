/*
 * Concrete binding for a ConstraintLayout-rooted live course screen. mapBindings fills seven
 * slots: the root at 0, the course root at 1, and five views located by id through sViewsWithIds
 * at 2 to 6. The only expression is the click listener on the course root. setClickListener
 * records it and sets bit 0x1, and executeBindings reads and clears the flags under the lock
 * before applying it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LiveCourseBindingImpl extends LiveCourseBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The constructor casts depend on these slot numbers: 2 is the web view container, 3 the
    // title, 4 the web view, 5 the progress bar and 6 the video container.
    sViewsWithIds.put(com.drarorel.reader.R.id.webview_root, 2);
    sViewsWithIds.put(com.drarorel.reader.R.id.live_course_title, 3);
    sViewsWithIds.put(com.drarorel.reader.R.id.webview, 4);
    sViewsWithIds.put(com.drarorel.reader.R.id.progress, 5);
    sViewsWithIds.put(com.drarorel.reader.R.id.video_root, 6);
  }

  /**
   * 0x1 means the listener changed and 0x2 means a full invalidation. The initial -1 is
   * overwritten with 0x2 by invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;

  public LiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private LiveCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are reordered from slot order to the superclass parameter order. For example, slot
    // 5 becomes progressBar and slot 4 becomes webView.
    super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[1], (TextView) bindings[3],
        (ProgressBar) bindings[5], (FrameLayout) bindings[6], (WebView) bindings[4],
        (LinearLayoutCompat) bindings[2]);
    // Only the course root was found by tag, so it is the only mapped child whose tag is cleared.
    this.liveCourseRoot.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = mClickListener;
    // Mask 0x3 fires for a new listener or after invalidateAll, so the first bind after
    // construction (flags 0x2) sets the listener on the course root.
    if ((dirtyFlags & 0x3L) != 0) {
      this.liveCourseRoot.setOnClickListener(clickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

}
