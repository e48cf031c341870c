/*
 * Shows a shareable poster for a book or article. init reads the BOOK and DATA parcelables from
 * the launching intent and fills the views through bindData, asking BookLoader for share info when
 * DATA is absent. bindData uses the sort of data to pick the article page or the book page of the
 * ViewAnimator, then starts loadQrCode. loadQrCode builds a web link from the sort and code of
 * book and encodes it off the main thread in QrCodeTask. Share buttons hand the holder layout to
 * ShareUtils for one of five platforms, and the save button stores a capture of the same layout.
 */
package com.drarorel.reader.reader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.base.BaseActivity;
import reader.ui.dialog.NoticeDialog;
import app.vip.fragment.DispatchingCallback;
import app.util2.ImageSaver;
import app.util2.ViewUtils;
import app.launcher.ActivityFinisher;
import app.ui.permission.AfterPermissionGranted;
import app.share.ShareUtils;
import text.StringConcat;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class BookPosterActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Root of the poster: it is passed to ShareUtils for sharing and rendered by
     * ViewUtils.captureView for saving.
     */
    @BindView(R.id.book_poster_holder)
    public ConstraintLayout holder;

    /**
     * bindData shows child 0 for ART data and child 1 for every other sort.
     */
    @BindView(R.id.book_poster_anim)
    public ViewAnimator animator;

    @BindView(R.id.book_poster_paper_name)
    public AppCompatTextView paperName;

    @BindView(R.id.book_poster_paper_press)
    public AppCompatTextView paperPress;

    @BindView(R.id.book_poster_paper_author)
    public AppCompatTextView paperAuthor;

    @BindView(R.id.book_poster_paper_text)
    public AppCompatTextView paperText;

    @BindView(R.id.book_poster_book_cover)
    public AppCompatImageView bookCover;

    @BindView(R.id.book_poster_book_name)
    public AppCompatTextView bookName;

    @BindView(R.id.book_poster_book_author)
    public AppCompatTextView bookAuthor;

    @BindView(R.id.book_poster_qrcode)
    public AppCompatImageView qrcode;

    /**
     * From the BOOK extra; loadQrCode builds the link from its sort and code, and it may be null.
     */
    public Book book;

    /**
     * From the DATA extra; supplies the name, author, summary, cover, source and degree. It is
     * null when the extra was absent.
     */
    public Data data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_poster;
    }

    @Override
    public void init() {
        book = getIntent().getParcelableExtra("BOOK");
        data = getIntent().getParcelableExtra("DATA");
        bindData();
        // bindData does nothing while data is null, so share info for book is requested with a
        // listener that holds this activity.
        if (null == data) {
            BookLoader.loadShareInfo(book, new BookPosterDataListener(this));
        }
    }

    /**
     * The save button shares this handler; the view id chooses among the five platforms and
     * saving.
     */
    @OnClick({R.id.book_poster_wechat, R.id.book_poster_friend, R.id.book_poster_zone,
            R.id.book_poster_qq, R.id.book_poster_weibo, R.id.book_poster_save})
    public void onShareClick(View view) {
        int id = view.getId();
        if (id == R.id.book_poster_wechat) {
            ShareUtils.shareImage(this, Wechat.NAME, holder);
        } else if (id == R.id.book_poster_friend) {
            ShareUtils.shareImage(this, WechatMoments.NAME, holder);
        } else if (id == R.id.book_poster_zone) {
            ShareUtils.shareImage(this, QZone.NAME, holder);
        } else if (id == R.id.book_poster_qq) {
            ShareUtils.shareImage(this, QQ.NAME, holder);
        } else if (id == R.id.book_poster_weibo) {
            ShareUtils.shareImage(this, SinaWeibo.NAME, holder);
        } else if (id == R.id.book_poster_save) {
            save();
        }
    }

    /**
     * Without storage permission it shows a notice dialog, whose DispatchingCallback carries 1,
     * and returns null. With permission it captures holder and returns what ImageSaver.saveBitmap
     * gives for the "Reader" name. onShareClick ignores the result.
     */
    @AfterPermissionGranted(1000)
    private String save() {
        if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "Reader", ViewUtils.captureView(holder));
        }
        if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "Reader", ViewUtils.captureView(holder));
        }
        final String title = getString(R.string.request_system_permission_01);
        final String message = getString(R.string.request_system_permission_05);
        NoticeDialog.showNotice(getSupportFragmentManager(), title, message, new DispatchingCallback(this, 1));
        return null;
    }

    @OnClick({R.id.book_poster_close})
    public void onCloseClick(View view) {
        ActivityFinisher.finishWithSlideOut(this);
    }

    /**
     * The sort of data, not of book, picks the layout. For example, sort "ART" shows child 0 with
     * name, author and summary, while "BOK" or any other sort shows child 1 with name, author and
     * a Glide-loaded cover.
     */
    public final void bindData() {
        if (null != data) {
            if ("ART".equals(data.getSort())) {
                // The QR code is started on both branches, and loadQrCode reads the sort of book,
                // not of data.
                loadQrCode();
                animator.setDisplayedChild(0);
                paperName.setText(data.getName());
                paperAuthor.setText(data.getAuthor());
                paperText.setText(data.getSummary());
            } else {
                loadQrCode();
                animator.setDisplayedChild(1);
                bookName.setText(data.getName());
                bookAuthor.setText(data.getAuthor());
                Glide.with(this).load(data.getCover()).into(bookCover);
            }
        }
    }

    /**
     * Builds the QR link from the book's sort and code. The initial link is kept when book is
     * null, the sort matches none of the four, or an ART item has no data or no source. It is
     * also kept when the source contains none of the keywords.
     */
    public final void loadQrCode() {
        // Default link; the branches below may replace it.
        String link = "https://www.library.example";
        if (null != book) {
            if ("ART".equals(book.getSort())) {
                if (null != data && null != data.getSource()) {
                    // Keywords are tested in this order, so a source holding several takes the
                    // first match. A null code gives an empty link, not the default.
                    if (data.getSource().contains("报纸")) {
                        String code = book.getCode();
                        link = null != code ? StringConcat.concat("https://read.library.example/web/Newspaper/Article/", code, ".html") : "";
                    } else if (data.getSource().contains("期刊")) {
                        String code = book.getCode();
                        link = null != code ? StringConcat.concat("https://read.library.example/web/Journal/Article/", code, ".html") : "";
                    } else if (data.getSource().contains("会议")) {
                        String code = book.getCode();
                        link = null != code ? StringConcat.concat("https://read.library.example/web/Conference/Article/", code, ".html") : "";
                    } else if (data.getSource().contains("硕士")) {
                        // Both degree keywords share the Dissertation path and join degree and
                        // code with a hyphen. For example, degree "A" and code "42" give
                        // .../Dissertation/Article/A-42.html. If either is null, the link is
                        // empty.
                        String code = null != data.getDegree() && null != book.getCode() ? data.getDegree() + "-" + book.getCode() : null;
                        link = null != code ? StringConcat.concat("https://read.library.example/web/Dissertation/Article/", code, ".html") : "";
                    } else if (data.getSource().contains("博士")) {
                        String code = null != data.getDegree() && null != book.getCode() ? data.getDegree() + "-" + book.getCode() : null;
                        link = null != code ? StringConcat.concat("https://read.library.example/web/Dissertation/Article/", code, ".html") : "";
                    }
                }
            } else if ("JOU".equals(book.getSort())) {
                // The other three sorts put the code straight into the path; for example, JOU with
                // code "X1" gives .../Journal/List/X1.html.
                link = String.format(Locale.getDefault(), "https://read.library.example/web/Journal/List/%s.html", book.getCode());
            } else if ("BOK".equals(book.getSort())) {
                link = String.format(Locale.getDefault(), "https://read.library.example/web/XinKeBook/Article/%s.html", book.getCode());
            } else if ("COR".equals(book.getSort())) {
                link = String.format(Locale.getDefault(), "https://read.library.example/web/CnkiBook/Article/%s.html", book.getCode());
            }
        }
        // Encoding runs in the background, so the main thread is not blocked while the bitmap is
        // built.
        new QrCodeTask(this, qrcode).execute(link);
    }

    /**
     * 二维码生成任务
     */
    public static class QrCodeTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Weak references let the activity and the view be collected if the activity goes away
         * before encoding ends.
         */
        public final WeakReference<BookPosterActivity> activityRef;
        public final WeakReference<ImageView> imageRef;

        public QrCodeTask(BookPosterActivity activity, ImageView imageView) {
            this.activityRef = new WeakReference<>(activity);
            this.imageRef = new WeakReference<>(imageView);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            // The size is 61 dp converted to pixels with the activity as context, drawn in black
            // on a transparent background.
            return QRCodeEncoder.syncEncodeQRCode(params[0],
                    BGAQRCodeUtil.dp2px(activityRef.get(), 61), Color.BLACK, Color.TRANSPARENT, null);
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            BookPosterActivity activity = activityRef.get();
            // The result is dropped once the activity is finishing or destroyed, so a closed
            // screen is never touched.
            if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
                // A null bitmap or a collected image view both end in the warning toast.
                if (null != bitmap && null != imageRef.get()) {
                    imageRef.get().setImageBitmap(bitmap);
                } else {
                    com.lanvarix.utils.library.ToastUtils.showWarningToast(activity, "生成二维码失败");
                }
            }
        }
    }
}
