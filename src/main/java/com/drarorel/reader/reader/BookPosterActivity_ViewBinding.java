/*
 * Binds BookPosterActivity to its layout. The constructor looks up each required view in source,
 * casts it to the field's type and stores it on the target. It then attaches debouncing click
 * listeners: the five share ids and save go to onShareClick, and close goes to onCloseClick. The
 * clickable views are kept in fields so that unbind can detach their listeners. unbind then clears
 * every reference and refuses a second call.
 */
package com.drarorel.reader.reader;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class BookPosterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public BookPosterActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener, since the listener
   * captures the activity.
   */
  public View wechatView;

  public View friendView;

  public View zoneView;

  public View qqView;

  public View weiboView;

  public View saveView;

  public View closeView;

  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view has
   * another type; the quoted description names the field or method in that error.
   */
  public BookPosterActivity_ViewBinding(final BookPosterActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view before it is stored in its own field.
    View view;
    target.holder = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_holder, "field 'holder'"), R.id.book_poster_holder, "field 'holder'", ConstraintLayout.class);
    target.animator = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_anim, "field 'animator'"), R.id.book_poster_anim, "field 'animator'", ViewAnimator.class);
    target.paperName = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_paper_name, "field 'paperName'"), R.id.book_poster_paper_name, "field 'paperName'", AppCompatTextView.class);
    target.paperPress = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_paper_press, "field 'paperPress'"), R.id.book_poster_paper_press, "field 'paperPress'", AppCompatTextView.class);
    target.paperAuthor = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_paper_author, "field 'paperAuthor'"), R.id.book_poster_paper_author, "field 'paperAuthor'", AppCompatTextView.class);
    target.paperText = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_paper_text, "field 'paperText'"), R.id.book_poster_paper_text, "field 'paperText'", AppCompatTextView.class);
    target.bookCover = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_book_cover, "field 'bookCover'"), R.id.book_poster_book_cover, "field 'bookCover'", AppCompatImageView.class);
    target.bookName = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_book_name, "field 'bookName'"), R.id.book_poster_book_name, "field 'bookName'", AppCompatTextView.class);
    target.bookAuthor = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_book_author, "field 'bookAuthor'"), R.id.book_poster_book_author, "field 'bookAuthor'", AppCompatTextView.class);
    target.qrcode = Utils.castView(Utils.findRequiredView(source, R.id.book_poster_qrcode, "field 'qrcode'"), R.id.book_poster_qrcode, "field 'qrcode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.book_poster_wechat, "method 'onShareClick'");
    wechatView = view;
    // A debouncing listener collapses rapid repeat clicks into one call to onShareClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_poster_friend, "method 'onShareClick'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_poster_zone, "method 'onShareClick'");
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_poster_qq, "method 'onShareClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.book_poster_weibo, "method 'onShareClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    // Save uses the same share handler, which tells it apart by view id.
    view = Utils.findRequiredView(source, R.id.book_poster_save, "method 'onShareClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick(v);
      }
    });
    // Close is the only view routed to onCloseClick.
    view = Utils.findRequiredView(source, R.id.book_poster_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the views are
    // released.
    BookPosterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's hold on the layout after unbinding.
    target.holder = null;
    target.animator = null;
    target.paperName = null;
    target.paperPress = null;
    target.paperAuthor = null;
    target.paperText = null;
    target.bookCover = null;
    target.bookName = null;
    target.bookAuthor = null;
    target.qrcode = null;

    // Each listener captured the final target, so removing it stops the views from keeping the
    // activity reachable.
    wechatView.setOnClickListener(null);
    wechatView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
