/*
 * Shows up to four recently viewed books as fixed cover slots, and switches to an empty view when
 * there are none. The constructor inflates the layout, binds the views, loads the recently viewed
 * list from StoreDb and calls refreshView, which decides which slots are visible and fills each
 * one through bindItem. A click on a slot is mapped to its index and sent to openBook or
 * removeBook; removeBook clears the book's view time and redraws. The static
 * HomeActivity.displayMode is shared state: in mode 1 the delete buttons show and opening is
 * disabled.
 */
package com.drarorel.reader.core.book.subs.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import image.ImageLoader;
import app.ui.list.CommonUtils;

import java.io.File;
import java.util.ArrayList;

import app.callback2.UiCallback;

import app.bookshelf.BooksContentFragment;

import image.ImageOptions;

import app.database.StoreDb;

import avatar.AvatarCache;

public class LastReadBookView extends LinearLayoutCompat {

    /**
     * Child 0 holds the cover slots, and child 1 is shown when the list is empty.
     */
    @BindView(R.id.item_book_last_read_switcher) public ViewAnimator mSwitcherView;

    @BindView(R.id.item_book_last_read_000) public ImageView m000ImageView;
    @BindView(R.id.item_book_last_read_001) public ImageView m001ImageView;
    @BindView(R.id.item_book_last_read_002) public ImageView m002ImageView;
    @BindView(R.id.item_book_last_read_003) public ImageView m003ImageView;
    @BindView(R.id.item_book_last_read_000_delete) public ImageView m0000DeleteImageView;
    @BindView(R.id.item_book_last_read_001_delete) public ImageView m0001DeleteImageView;
    @BindView(R.id.item_book_last_read_002_delete) public ImageView m0002DeleteImageView;
    @BindView(R.id.item_book_last_read_003_delete) public ImageView m0003DeleteImageView;
    @BindView(R.id.item_book_last_read_000_format) public ImageView m000FormatImageView;
    @BindView(R.id.item_book_last_read_001_format) public ImageView m001FormatImageView;
    @BindView(R.id.item_book_last_read_002_format) public ImageView m002FormatImageView;
    @BindView(R.id.item_book_last_read_003_format) public ImageView m003FormatImageView;
    @BindView(R.id.item_book_last_read_000_audio) public ImageView m000AudioView;
    @BindView(R.id.item_book_last_read_001_audio) public ImageView m001AudioView;
    @BindView(R.id.item_book_last_read_002_audio) public ImageView m002AudioView;
    @BindView(R.id.item_book_last_read_003_audio) public ImageView m003AudioView;
    @BindView(R.id.item_book_last_read_000_course) public ImageView m000CourseView;
    @BindView(R.id.item_book_last_read_001_course) public ImageView m001CourseView;
    @BindView(R.id.item_book_last_read_002_course) public ImageView m002CourseView;
    @BindView(R.id.item_book_last_read_003_course) public ImageView m003CourseView;
    @BindView(R.id.item_book_last_read_000_epub_title) public TextView m000EpubTitleView;
    @BindView(R.id.item_book_last_read_001_epub_title) public TextView m001EpubTitleView;
    @BindView(R.id.item_book_last_read_002_epub_title) public TextView m002EpubTitleView;
    @BindView(R.id.item_book_last_read_003_epub_title) public TextView m003EpubTitleView;

    /**
     * Must be a UiCallback whose target is a BooksContentFragment, because openBook casts it to
     * both; while it is null, taps on covers do nothing.
     */
    public OnBookActionListener listener;
    /**
     * Slot n always shows element n; books after the fourth are kept in the list but never shown.
     */
    public ArrayList<BCA0100> lastReadBooks;

    public LastReadBookView(Context context) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.item_book_last_read, this, true);
        // Binding must happen before refreshView, which uses the bound views.
        ButterKnife.bind(this, this);

        // The cast needs listRecentlyViewed to return an ArrayList, or construction fails with a
        // ClassCastException. The list is read only here and is changed afterwards only by
        // removeBook.
        this.lastReadBooks = (ArrayList<BCA0100>) StoreDb.listRecentlyViewed(BCA0100.class);
        refreshView();
    }

    // mode 1 shows the delete buttons, so books are not opened then
    public final void openBook(int n) {
        if (HomeActivity.displayMode != 1) {
            // A cover can be tapped only while it is visible, and refreshView makes it visible
            // only when the list has more than n books, so n is in range.
            BCA0100 bca0100 = lastReadBooks.get(n);
            OnBookActionListener listener = this.listener;
            if (null != listener) {
                BooksContentFragment fragment = (BooksContentFragment) ((UiCallback) listener).target;
                fragment.openFile(bca0100, bca0100.getId(), bca0100.getCategory(), bca0100.getCode(), bca0100.getPath(), bca0100.getMime());
            }
        }
    }

    public final void removeBook(int n) {
        BCA0100 bca0100 = lastReadBooks.get(n);
        // Removing shifts later books down one slot: with exactly four books, removing slot 1
        // moves books 2 and 3 into slots 1 and 2, and the redraw hides slot 3. The stored view
        // time for the removed id is set to 0.
        lastReadBooks.remove(bca0100);
        StoreDb.updateViewTime(bca0100.getId(), 0);
        refreshView();
    }

    @OnClick({R.id.item_book_last_read_000_delete, R.id.item_book_last_read_001_delete,
            R.id.item_book_last_read_002_delete, R.id.item_book_last_read_003_delete,
            R.id.item_book_last_read_000, R.id.item_book_last_read_001,
            R.id.item_book_last_read_002, R.id.item_book_last_read_003})
    public void onClick(View view) {
        // Each cover id opens the book in its slot and each delete id removes it, by index 0 to 3.
        switch (view.getId()) {
            case R.id.item_book_last_read_000:
                openBook(0);
                break;
            case R.id.item_book_last_read_001:
                openBook(1);
                break;
            case R.id.item_book_last_read_002:
                openBook(2);
                break;
            case R.id.item_book_last_read_003:
                openBook(3);
                break;
            case R.id.item_book_last_read_000_delete:
                removeBook(0);
                break;
            case R.id.item_book_last_read_001_delete:
                removeBook(1);
                break;
            case R.id.item_book_last_read_002_delete:
                removeBook(2);
                break;
            case R.id.item_book_last_read_003_delete:
                removeBook(3);
                break;
        }
    }

    /**
     * The format sets the badges and cover first, from the mime string. The category block below
     * then runs, and for categories 1005, 1006 and 1007 it hides the format badge and loads a
     * cover through ImageLoader into the same image, so the category wins over the format.
     */
    public final void bindItem(ImageView image, ImageView format, TextView name, ImageView audios, ImageView course, BCA0100 bca0100) {
        format.setVisibility(VISIBLE);
        audios.setVisibility(1007 == bca0100.getCategory() ? VISIBLE : INVISIBLE);
        // INVISIBLE rather than GONE keeps the badge's space in the layout for the other
        // categories.
        course.setVisibility(1006 == bca0100.getCategory() ? VISIBLE : INVISIBLE);

        // A null mime takes the default case. Lowercasing makes "PDF" and "pdf" match the same case.
        switch (String.valueOf(bca0100.getMime()).toLowerCase()) {
            case "nh":
                format.setImageResource(R.drawable.nh_corner_icon);
                // The cover is looked up in AvatarCache by the book's code, with default_cover
                // passed as the fallback. The pdf, caj, kdh and nh cases differ only in the corner
                // badge, and the default case sets no badge image.
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(this).asDrawable().load(AvatarCache.getFile(bca0100.getCode())), image);
                break;
            case "caj":
                format.setImageResource(R.drawable.caj_corner_icon);
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(this).asDrawable().load(AvatarCache.getFile(bca0100.getCode())), image);
                break;
            case "kdh":
                format.setImageResource(R.drawable.kdh_corner_icon);
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(this).asDrawable().load(AvatarCache.getFile(bca0100.getCode())), image);
                break;
            case "pdf":
                format.setImageResource(R.drawable.pdf_corner_icon);
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(this).asDrawable().load(AvatarCache.getFile(bca0100.getCode())), image);
                break;
            case "epub":
                // Only epub shows a text title. When a cover file exists, the title stays hidden
                // and the file is loaded. Otherwise the title shows over the epub_bg drawable,
                // which serves as both the image and the placeholder.
                name.setText(bca0100.getName());
                format.setImageResource(R.drawable.epub_corner_icon);

                File file = AvatarCache.getFile(bca0100.getCode());
                name.setVisibility(file.exists() && file.isFile() ? GONE : VISIBLE);
                Glide.with(this).load(file.exists() && file.isFile() ? file : R.drawable.epub_bg).apply(new ImageOptions().placeholder(file.exists() && file.isFile() ? R.drawable.default_cover : R.drawable.epub_bg)).into(image);
                break;
            default:
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(this).asDrawable().load(AvatarCache.getFile(bca0100.getCode())), image);
                break;
        }

        if (1005 == bca0100.getCategory()) {
            format.setVisibility(GONE);
            // Dictionary covers are loaded through ImageLoader with the book code and a fixed
            // address, which replaces the load from the switch above.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(bca0100.getCode(), "code", "https://dictionary-covers.example/crfdpic/small/", bca0100.getCode(), "fm_small.jpg", Glide.with(this)), image);
        } else if (1007 == bca0100.getCategory()) {
            format.setVisibility(GONE);
            // Categories 1007 and 1006 pass identical arguments, so their covers come from the
            // same source.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(bca0100.getCode(), "id", "https://media-covers.example/", "api/image/vbimage?id=", bca0100.getCode(), Glide.with(this)), image);
        } else if (1006 == bca0100.getCategory()) {
            format.setVisibility(GONE);
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(bca0100.getCode(), "id", "https://media-covers.example/", "api/image/vbimage?id=", bca0100.getCode(), Glide.with(this)), image);
        }
    }

    public final void updateDeleteButtons() {
        // Does nothing for a null or empty list. Otherwise the delete button of slot n shows only
        // in mode 1 and only when there are more than n books; for example, three books in mode 1
        // show buttons 0 to 2.
        if (null != lastReadBooks && lastReadBooks.size() > 0) {
            m0000DeleteImageView.setVisibility(HomeActivity.displayMode == 1 && lastReadBooks.size() > 0 ? VISIBLE : GONE);
            m0001DeleteImageView.setVisibility(HomeActivity.displayMode == 1 && lastReadBooks.size() > 1 ? VISIBLE : GONE);
            m0002DeleteImageView.setVisibility(HomeActivity.displayMode == 1 && lastReadBooks.size() > 2 ? VISIBLE : GONE);
            m0003DeleteImageView.setVisibility(HomeActivity.displayMode == 1 && lastReadBooks.size() > 3 ? VISIBLE : GONE);
        }
    }

    public final void refreshView() {
        final int visible = View.VISIBLE, gone = View.GONE;

        // A non-empty list shows the slots. An empty one shows child 1 instead and leaves the slot
        // views as they were.
        if (lastReadBooks.size() > 0) {
            if (null != mSwitcherView) mSwitcherView.setDisplayedChild(0);

            if (null != lastReadBooks && lastReadBooks.size() > 0) {
                int count = lastReadBooks.size();

                // All titles are hidden first because only the epub case of bindItem makes one
                // visible again, so a slot that held an epub before does not keep its title.
                m000EpubTitleView.setVisibility(gone);
                m001EpubTitleView.setVisibility(gone);
                m002EpubTitleView.setVisibility(gone);
                m003EpubTitleView.setVisibility(gone);

                // Slot n is visible only when count exceeds n; with a count of 2, slots 0 and 1
                // show and slots 2 and 3 are gone.
                m000ImageView.setVisibility(count > 0 ? visible : gone);
                m001ImageView.setVisibility(count > 1 ? visible : gone);
                m002ImageView.setVisibility(count > 2 ? visible : gone);
                m003ImageView.setVisibility(count > 3 ? visible : gone);

                // The badges of occupied slots are made visible here, and bindItem then limits
                // audio and course to their own categories.
                m000AudioView.setVisibility(count > 0 ? visible : gone);
                m001AudioView.setVisibility(count > 1 ? visible : gone);
                m002AudioView.setVisibility(count > 2 ? visible : gone);
                m003AudioView.setVisibility(count > 3 ? visible : gone);

                m000CourseView.setVisibility(count > 0 ? visible : gone);
                m001CourseView.setVisibility(count > 1 ? visible : gone);
                m002CourseView.setVisibility(count > 2 ? visible : gone);
                m003CourseView.setVisibility(count > 3 ? visible : gone);

                m000FormatImageView.setVisibility(count > 0 ? visible : gone);
                m001FormatImageView.setVisibility(count > 1 ? visible : gone);
                m002FormatImageView.setVisibility(count > 2 ? visible : gone);
                m003FormatImageView.setVisibility(count > 3 ? visible : gone);
            }

            // The delete buttons follow the current displayMode each time the view is refreshed.
            updateDeleteButtons();

            // A size of 0 never reaches this switch, so default handles four or more books and
            // binds only the first four. Cases 3, 2 and 1 bind that many slots, and each ends in a
            // break.
            switch (lastReadBooks.size()) {
                default:
                    bindItem(m000ImageView, m000FormatImageView, m000EpubTitleView, m000AudioView, m000CourseView, lastReadBooks.get(0));
                    bindItem(m001ImageView, m001FormatImageView, m001EpubTitleView, m001AudioView, m001CourseView, lastReadBooks.get(1));
                    bindItem(m002ImageView, m002FormatImageView, m002EpubTitleView, m002AudioView, m002CourseView, lastReadBooks.get(2));
                    bindItem(m003ImageView, m003FormatImageView, m003EpubTitleView, m003AudioView, m003CourseView, lastReadBooks.get(3));
                    break;
                case 3:
                    bindItem(m000ImageView, m000FormatImageView, m000EpubTitleView, m000AudioView, m000CourseView, lastReadBooks.get(0));
                    bindItem(m001ImageView, m001FormatImageView, m001EpubTitleView, m001AudioView, m001CourseView, lastReadBooks.get(1));
                    bindItem(m002ImageView, m002FormatImageView, m002EpubTitleView, m002AudioView, m002CourseView, lastReadBooks.get(2));
                    break;
                case 2:
                    bindItem(m000ImageView, m000FormatImageView, m000EpubTitleView, m000AudioView, m000CourseView, lastReadBooks.get(0));
                    bindItem(m001ImageView, m001FormatImageView, m001EpubTitleView, m001AudioView, m001CourseView, lastReadBooks.get(1));
                    break;
                case 1:
                    bindItem(m000ImageView, m000FormatImageView, m000EpubTitleView, m000AudioView, m000CourseView, lastReadBooks.get(0));
                    break;
            }
        } else {
            if (null != mSwitcherView) mSwitcherView.setDisplayedChild(1);
        }
    }

    /**
     * Until this is called, openBook ignores taps.
     */
    public void setListener(OnBookActionListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; openBook reaches the fragment by casting the listener to UiCallback.
     */
    public interface OnBookActionListener {
    }
}
