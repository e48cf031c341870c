/*
 * Builds a shareable card image from a reading note. init reads the book, note and data extras
 * from the launching intent, fills in the note's idea and text and today's date, and records the
 * four style swatches, then calls bindData. bindData fills the title, author and cover, and starts
 * a QR code. When the data extra is missing, bindData does nothing and BookLoader.loadShareInfo is
 * asked for share info with a NoteShareDataListener on this activity. Tapping a swatch restyles
 * the card through applyStyle. Share buttons hand the holder layout to ShareUtils.shareImage, and
 * save captures the same layout as a bitmap.
 */
package com.drarorel.reader.reader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.NSM.NSM0100;
import com.drarorel.reader.reader.bean.Book;
import com.drarorel.reader.reader.bean.Data;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.geometerplus.android.fbreader.util.TimeManager;
import org.geometerplus.fbreader.book.Note;

import app.ui.base.BaseActivity;
import reader.ui.dialog.NoticeDialog;
import app.room.handler.MultiActionListener;
import app.util2.ImageSaver;
import app.util2.ViewUtils;
import app.launcher.ActivityFinisher;
import app.ui.permission.AfterPermissionGranted;
import app.share.ShareUtils;
import app.util.AppUtils;

public class NoteShareActivity extends BaseActivity {
    /**
     * Index of the swatch marked selected when data is bound; bindData only marks the swatch and
     * never calls applyStyle, so the card keeps its layout's look until a swatch is tapped.
     */
    public static final int INITIAL_INDEX = 0;
    @BindView(R.id.note_share_cite_holder)
    public ConstraintLayout holder;
    @BindView(R.id.note_share_cite_source)
    public ConstraintLayout source;
    @BindView(R.id.note_share_cite_blush)
    public AppCompatTextView blush;
    @BindView(R.id.note_share_cite_value)
    public AppCompatTextView value;
    @BindView(R.id.note_share_cite_time)
    public AppCompatTextView time;
    @BindView(R.id.note_share_cite_cover)
    public AppCompatImageView cover;
    @BindView(R.id.note_share_cite_title)
    public AppCompatTextView title;
    @BindView(R.id.note_share_cite_author)
    public AppCompatTextView author;
    @BindView(R.id.note_share_cite_divider)
    public View divider;
    @BindView(R.id.note_share_cite_start)
    public AppCompatImageView start;
    @BindView(R.id.note_share_cite_finis)
    public AppCompatImageView finis;
    @BindView(R.id.note_share_cite_brand)
    public AppCompatTextView brand;
    @BindView(R.id.note_share_cite_slogan)
    public AppCompatTextView slogan;
    @BindView(R.id.note_share_cite_back)
    public AppCompatImageView back;
    @BindView(R.id.note_share_cite_qrcode)
    public AppCompatImageView qrcode;
    /**
     * Four style entries added by init in swatch order; onBoardClick reads indexes 0 to 3
     * directly, so init must have run before any swatch click.
     */
    public final ArrayList<NSM0100> styles = new ArrayList<>();
    /**
     * Swatch views in the same order as styles, so index i here is the swatch for styles.get(i)
     * when selectItem marks it.
     */
    public final ArrayList<View> boardViews = new ArrayList<>();

    public Book book;
    public Note note;
    /**
     * Parcelable extras read in init; a null data makes bindData return without binding anything.
     */
    public Data data;

    @OnClick({R.id.note_share_board_one, R.id.note_share_board_two, R.id.note_share_board_thr, R.id.note_share_board_fou})
    public void onBoardClick(View view) {
        int id = view.getId();
        if (id == R.id.note_share_board_one) {
            applyStyle(styles.get(0));
            selectItem(boardViews, 0);
        } else if (id == R.id.note_share_board_two) {
            applyStyle(styles.get(1));
            selectItem(boardViews, 1);
        } else if (id == R.id.note_share_board_thr) {
            applyStyle(styles.get(2));
            selectItem(boardViews, 2);
        } else if (id == R.id.note_share_board_fou) {
            applyStyle(styles.get(3));
            selectItem(boardViews, 3);
        }
    }

    @OnClick({R.id.note_share_wechat, R.id.note_share_friend, R.id.note_share_zone, R.id.note_share_qq, R.id.note_share_weibo, R.id.note_share_save})
    public void onShareClick(View view) {
        int id = view.getId();
        if (id == R.id.note_share_wechat) {
            ShareUtils.shareImage(this, Wechat.NAME, holder);
        } else if (id == R.id.note_share_friend) {
            ShareUtils.shareImage(this, WechatMoments.NAME, holder);
        } else if (id == R.id.note_share_zone) {
            ShareUtils.shareImage(this, QZone.NAME, holder);
        } else if (id == R.id.note_share_qq) {
            ShareUtils.shareImage(this, QQ.NAME, holder);
        } else if (id == R.id.note_share_weibo) {
            ShareUtils.shareImage(this, SinaWeibo.NAME, holder);
        } else if (id == R.id.note_share_save) {
            save();
        }
    }

    @OnClick({R.id.note_share_close})
    public void onCloseClick() {
        ActivityFinisher.finishWithSlideOut(this);
    }

    @AfterPermissionGranted(1000)
    private String save() {
        if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "LIBRARY", ViewUtils.captureView(holder));
        } else if (hasStoragePermissions()) {
            return ImageSaver.saveBitmap(this, "LIBRARY", ViewUtils.captureView(holder));
        } else {
            NoticeDialog.showNotice(
                    getSupportFragmentManager(),
                    getString(R.string.request_system_permission_01),
                    getString(R.string.request_system_permission_05),
                    new MultiActionListener(this, 7));
            return null;
        }
    }

    /**
     * Sets selected on every view, true only at index. A null list or an index at or past the size
     * changes nothing, and a negative index leaves all views deselected.
     */
    public final <T extends View> void selectItem(ArrayList<T> viewList, int index) {
        if (viewList != null && index < viewList.size()) {
            for (int i = 0; i < viewList.size(); i++) {
                viewList.get(i).setSelected(i == index);
            }
        }
    }

    public final void bindData() {
        // Without data, nothing is bound here, including the QR code.
        if (data == null) return;
        // 绑定二维码
        new QrCodeTask(this, qrcode).execute(getQrUrl());
        // 选中第一个背景样式
        selectItem(boardViews, INITIAL_INDEX);
        // 绑定作者和出处
        if (!TextUtils.isEmpty(data.getAuthor())) {
            // Author and origin are joined with no separator, and a null origin counts as empty;
            // for example, author "A" with origin "B" shows "AB". When the author is empty, the
            // layout's text is left as it is.
            author.setText(String.format("%s%s", data.getAuthor(), data.getOrigin() == null ? "" : data.getOrigin()));
        }
        // 绑定标题
        if (!TextUtils.isEmpty(data.getName())) {
            title.setText(data.getName());
        }
        // 绑定封面
        if ("ART".equals(data.getSort())) {
            // For the "ART" sort, the cover is chosen by the first source keyword found, in the
            // order checked. A blank source, or one matching no keyword, falls back to the generic
            // article icon.
            if (data != null && !AppUtils.isBlank(data.getSource())) {
                if (data.getSource().contains("报纸")) {
                    Glide.with(cover).load(R.drawable.icon_note_new).into(cover);
                } else if (data.getSource().contains("期刊")) {
                    Glide.with(cover).load(R.drawable.icon_note_jou).into(cover);
                } else if (data.getSource().contains("会议")) {
                    Glide.with(cover).load(R.drawable.icon_note_con).into(cover);
                } else {
                    Glide.with(cover).load(R.drawable.icon_reader_article).into(cover);
                }
            } else {
                Glide.with(cover).load(R.drawable.icon_reader_article).into(cover);
            }
        } else {
            // Every other sort loads the cover from data.getCover through Glide.
            Glide.with(cover).load(data.getCover()).into(cover);
        }
    }

    /**
     * Starts from a default home address and branches on book's sort, not data's. For "ART", the
     * source keywords pick the path: the first three build a page from the book code, or give an
     * empty string when the code is null. The two degree keywords join degree and code with a
     * hyphen (degree "X", code "123" gives a page ending "X-123.html") and keep the default when
     * either is null. "JOU", "BOK" and "COR" format the code into their own paths. A null book or
     * an unmatched sort returns the default.
     */
    private String getQrUrl() {
        String url = "https://www.library.example";
        if (book != null) {
            if ("ART".equals(book.getSort())) {
                if (data != null && !AppUtils.isBlank(data.getSource())) {
                    if (data.getSource().contains("报纸")) {
                        if (book.getCode() != null) {
                            url = ("https://read.library.example/web/Newspaper/Article/" + book.getCode() + ".html");
                        } else {
                            url = "";
                        }
                    } else if (data.getSource().contains("期刊")) {
                        if (book.getCode() != null) {
                            url = ("https://read.library.example/web/Journal/Article/" + book.getCode() + ".html");
                        } else {
                            url = "";
                        }
                    } else if (data.getSource().contains("会议")) {
                        if (book.getCode() != null) {
                            url = ("https://read.library.example/web/Conference/Article/" + book.getCode() + ".html");
                        } else {
                            url = "";
                        }
                    } else if (data.getSource().contains("硕士")) {
                        if (data.getDegree() != null && book.getCode() != null) {
                            url = ("https://read.library.example/web/Dissertation/Article/" + data.getDegree() + "-" + book.getCode() + ".html");
                        }
                    } else if (data.getSource().contains("博士")) {
                        if (data.getDegree() != null && book.getCode() != null) {
                            url = ("https://read.library.example/web/Dissertation/Article/" + data.getDegree() + "-" + book.getCode() + ".html");
                        }
                    }
                }
            } else if ("JOU".equals(book.getSort())) {
                url = (String.format(Locale.getDefault(), "https://read.library.example/web/Journal/List/%s.html", book.getCode()));
            } else if ("BOK".equals(book.getSort())) {
                url = (String.format(Locale.getDefault(), "https://read.library.example/web/XinKeBook/Article/%s.html", book.getCode()));
            } else if ("COR".equals(book.getSort())) {
                url = (String.format(Locale.getDefault(), "https://read.library.example/web/CnkiBook/Article/%s.html", book.getCode()));
            }
        }
        return url;
    }

    /**
     * Turns each style entry into view colors and backgrounds. value and time share one color,
     * title and author another, and brand and slogan a third. start and finis are tinted with the
     * blush color, while back and qrcode use the QR color. getColor resolves the color resource
     * ids, and the divider takes getBreakClr as a background resource.
     */
    public final void applyStyle(NSM0100 s) {
        holder.setBackgroundResource(s.getHolderCtx());
        source.setBackgroundResource(s.getSourceCtx());
        blush.setTextColor(getColor(s.getBlushClr()));
        value.setTextColor(getColor(s.getValueClr()));
        time.setTextColor(getColor(s.getValueClr()));
        title.setTextColor(getColor(s.getSourceClr()));
        author.setTextColor(getColor(s.getSourceClr()));
        divider.setBackgroundResource(s.getBreakClr());
        brand.setTextColor(getColor(s.getBrandClr()));
        slogan.setTextColor(getColor(s.getBrandClr()));
        tintImage(start, getColor(s.getBlushClr()));
        tintImage(finis, getColor(s.getBlushClr()));
        tintImage(back, getColor(s.getQrCodeClr()));
        tintImage(qrcode, getColor(s.getQrCodeClr()));
    }

    public final void tintImage(AppCompatImageView image, int color) {
        // Requires the image to already hold a drawable. mutate gives this view its own drawable
        // state, so the filter does not recolor other views sharing the same resource. SRC_ATOP
        // keeps the drawable's shape and alpha and replaces its color.
        Drawable drawable = image.getDrawable().mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_share;
    }

    @Override
    public void init() {
        // Extras are read first because the note is used below and data decides whether bindData
        // binds anything.
        book = getIntent().getParcelableExtra("BOOK");
        note = getIntent().getParcelableExtra("NOTE");
        data = getIntent().getParcelableExtra("DATA");
        styles.add(new NSM0100(
                R.drawable.ctx_note_share_holder_one,
                R.drawable.ctx_note_share_source_one,
                R.color.CF4E1B9,
                R.color.CBDAE95,
                R.color.CB3A589,
                R.color.C827A6B,
                R.color.CF8EDD7,
                R.color.CF8EDD7));
        styles.add(new NSM0100(
                R.drawable.ctx_note_share_holder_two,
                R.drawable.ctx_note_share_source_two,
                R.color.CFFFFFF,
                R.color.CFFFFFF,
                R.color.CC6D0E2,
                R.color.C567ABB,
                R.color.CFFFFFF,
                R.color.C0A214A));
        styles.add(new NSM0100(
                R.drawable.ctx_note_share_holder_thr,
                R.drawable.ctx_note_share_source_thr,
                R.color.C382920,
                R.color.C6A5E55,
                R.color.C94887B,
                R.color.CDEC79A,
                R.color.C6A5E55,
                R.color.C926C26));
        styles.add(new NSM0100(
                R.drawable.ctx_note_share_holder_fou,
                R.drawable.ctx_note_share_source_fou,
                R.color.C382920,
                R.color.C6A5E55,
                R.color.C918A8A,
                R.color.CC9BCDA,
                R.color.C6A5E55,
                R.color.C7E5087));
        // 绑定笔记想法
        if (!TextUtils.isEmpty(note.getIdea())) {
            // The idea line is shown only when non-empty; GONE also removes the space it would
            // take on the card.
            blush.setText(note.getIdea());
            blush.setVisibility(View.VISIBLE);
        } else {
            blush.setVisibility(View.GONE);
        }
        // 绑定笔记文本
        if (!TextUtils.isEmpty(note.getText())) {
            value.setText(note.getText());
        } else {
            value.setText("");
        }
        // Stamps the current date, not the note's own date, in "yyyy/MM/dd" form.
        time.setText(TimeManager.format(System.currentTimeMillis(), "yyyy/MM/dd"));
        // Must be added before bindData, whose selectItem call would otherwise see an empty list
        // and mark nothing.
        boardViews.add(findViewById(R.id.note_share_board_one));
        boardViews.add(findViewById(R.id.note_share_board_two));
        boardViews.add(findViewById(R.id.note_share_board_thr));
        boardViews.add(findViewById(R.id.note_share_board_fou));
        // 绑定数据
        bindData();
        // Without a data extra, share info is fetched through BookLoader with a listener that
        // wraps this activity.
        if (data == null) {
            BookLoader.loadShareInfo(book, new NoteShareDataListener(this));
        }
    }

    /**
     * Encodes the QR bitmap off the main thread. It holds the activity and image only weakly, so a
     * pending task does not keep a closed screen in memory.
     */
    public static class QrCodeTask extends AsyncTask<String, Void, Bitmap> {

        public final WeakReference<NoteShareActivity> activityRef;
        public final WeakReference<ImageView> imageRef;

        public QrCodeTask(NoteShareActivity activity, ImageView image) {
            activityRef = new WeakReference<>(activity);
            imageRef = new WeakReference<>(image);
        }

        @Override
        public Bitmap doInBackground(String... params) {
            // Encodes the first parameter into a 100dp square with a fixed foreground color, a
            // transparent background and no logo (null).
            return QRCodeEncoder.syncEncodeQRCode(
                    params[0],
                    BGAQRCodeUtil.dp2px(activityRef.get(), 100),
                    Color.parseColor("#F8EDD7"),
                    Color.TRANSPARENT, null);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            final Activity activity = activityRef.get();
            // Drops the result once the activity is gone, finishing or destroyed, so no view of a
            // closed screen is touched.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // A null bitmap, or an image view already collected, shows the failure toast instead.
            if (result != null && imageRef.get() != null) {
                imageRef.get().setImageBitmap(result);
            } else {
                com.lanvarix.utils.library.ToastUtils.showWarningToast(activity, "生成二维码失败");
            }
        }
    }
}
