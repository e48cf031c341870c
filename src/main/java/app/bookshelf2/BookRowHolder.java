/*
 * Binds one shelf book to a list row. bind casts the item to BCA0400 and picks a cover source,
 * first by MIME type and then by category. It sets the selection mark from the static
 * HomeActivity.displayMode and BooksContentFragment.selectedBooks, then fills the format badge,
 * size, title, store date and the media, audio and course marks. The constructor attaches the row
 * click, long click and media-mark click listeners once, each given this holder and the adapter,
 * so bind only updates content when the holder is recycled.
 */
package app.bookshelf2;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0400;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import java.io.File;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import avatar.AvatarCache;
import app.ui.click.ClickDispatcher;
import app.ui.list.CommonUtils;
import audio.dialog.ItemClickListener;
import app.util2.DensityUtils;
import app.ui.grid.ChannelGridAdapter;
import image.ImageLoader;
import model.ListItem;
import image.ImageOptions;
import app.reader.util.ReaderHelper;
import app.bookshelf.BooksContentFragment;
import app.util.AppUtils;

/**
 * List-mode row for one shelf book (BCA0400). It shows the cover, the selection mark, the format
 * badge, the size, the title, the store date and the media, audio and course marks.
 */
public class BookRowHolder extends BaseViewHolder {
    /**
     * Assigned 0 in the static block below; FolderRowHolder uses the same value 0.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    /**
     * The listeners keep this holder and the adapter, so the adapter position is read when a click
     * happens rather than being fixed at construction.
     */
    public BookRowHolder(View view, ChannelGridAdapter adapter) {
        super(view);
        //设置条目click监听
        view.setOnClickListener(new ItemClickListener(this, adapter, 4));
        view.setOnLongClickListener(new GroupLongClickListener(this, adapter));
        //设置媒体角标click监听
        view.findViewById(R.id.bca_0400_media_mark).setOnClickListener(new ClickDispatcher(this, adapter, 4));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // The item must be a BCA0400 and the adapter a ChannelGridAdapter, or these casts throw
        // ClassCastException.
        BCA0400 bca0400 = (BCA0400) listItem;
        ChannelGridAdapter channelAdapter = (ChannelGridAdapter) adapter;
        ImageView coverImage = (ImageView) findView(R.id.bca_0400_cover);
        ImageView formatIcon = (ImageView) findView(R.id.bca_0400_format_icon);
        TextView bookMark = (TextView) findView(R.id.bca_0400_epub_title);
        ImageView selectedIcon = (ImageView) findView(R.id.bca_0400_select_icon);
        ImageView mediaIcon = (ImageView) findView(R.id.bca_0400_media_mark);
        ImageView audioIcon = (ImageView) findView(R.id.bca_0400_audio_mark);
        ImageView courseIcon = (ImageView) findView(R.id.bca_0400_course_mark);
        TextView titleText = (TextView) findView(R.id.bca_0400_name);
        TextView timeText = (TextView) findView(R.id.bca_0400_time);
        TextView sizeText = (TextView) findView(R.id.bca_0400_size);
        //设置EPUB封面标题
        bookMark.setText(bca0400.getName());
        // The MIME check comes before the category checks, so an epub of any category, for example
        // 1005, takes this branch.
        if ("epub".equalsIgnoreCase(bca0400.getMime())) {
            File cacheFile = AvatarCache.getFile(bca0400.getCode());
            // If the cached cover exists and is a regular file, it is loaded with default_cover as
            // placeholder and GONE is passed with the title view. Otherwise VISIBLE is passed and
            // epub_bg is both the image and the placeholder, so the title text shows over the
            // plain background.
            ImageLoader.with(bookMark, cacheFile.exists() && cacheFile.isFile() ? View.GONE : View.VISIBLE, coverImage).load(cacheFile.exists() && cacheFile.isFile() ? cacheFile : R.drawable.epub_bg).apply(new ImageOptions().placeholder(cacheFile.exists() && cacheFile.isFile() ? R.drawable.default_cover : R.drawable.epub_bg)).into(coverImage);
        } else if (1005 == bca0400.getCategory()) {
            RequestManager request = ImageLoader.with(bookMark, View.GONE, coverImage);
            String code = bca0400.getCode();
            // Category 1005 builds a remote request from the book code through ImageLoader.load,
            // and default_cover is handed to CommonUtils.loadIntoView along with it.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "code", "https://refbookimg.example/crfdpic/small/", code, "fm_small.jpg", request), coverImage);
        } else if (1007 == bca0400.getCategory()) {
            RequestManager request = ImageLoader.with(bookMark, View.GONE, coverImage);
            String code = bca0400.getCode();
            // This request is the same as the 1006 branch below; the two categories differ only in
            // which mark is shown at the end of bind.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, request), coverImage);
        } else if (1006 == bca0400.getCategory()) {
            RequestManager request = ImageLoader.with(bookMark, View.GONE, coverImage);
            String code = bca0400.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, request), coverImage);
        } else {
            RequestManager request = ImageLoader.with(bookMark, View.GONE, coverImage);
            // Any other category loads the AvatarCache file for the code without the exists/isFile
            // check the epub branch makes.
            File cacheFile = AvatarCache.getFile(bca0400.getCode());
            RequestBuilder builder = request.asDrawable();
            builder = builder.load(cacheFile);
            CommonUtils.loadIntoView(R.drawable.default_cover, builder, coverImage);
        }
        int shelfMode = HomeActivity.displayMode;
        // Mode 0 hides the mark and mode 1 shows it. Any other value leaves the mark's visibility
        // and image as the previous bind set them.
        if (shelfMode != 0) {
            if (shelfMode == 1) {
                selectedIcon.setVisibility(View.VISIBLE);
                // Selection is keyed by the book's link, not its code.
                if (BooksContentFragment.selectedBooks.containsKey(bca0400.getLink())) {
                    selectedIcon.setImageResource(R.mipmap.book_select_icon_c);
                } else {
                    selectedIcon.setImageResource(R.mipmap.book_select_icon_n);
                }
            }
        } else {
            selectedIcon.setVisibility(View.GONE);
        }
        // A blank MIME hides the badge. Otherwise it is matched in lower case, so "PDF" and "pdf"
        // both get the pdf badge, and an unknown type such as "txt" hides it.
        if (AppUtils.isBlank(bca0400.getMime())) {
            formatIcon.setVisibility(View.GONE);
        } else {
            //设置格式类型角标
            switch (bca0400.getMime().toLowerCase()) {
                case "caj":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.caj_corner_icon);
                    break;
                case "pdf":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.pdf_corner_icon);
                    break;
                case "nh":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.nh_corner_icon);
                    break;
                case "kdh":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.kdh_corner_icon);
                    break;
                case "epub":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.epub_corner_icon);
                    break;
                default:
                    formatIcon.setVisibility(View.GONE);
                    break;
            }
        }
        // A size of zero or below shows empty text; a positive byte count is turned into a
        // readable size string for the view's context.
        if (bca0400.getSize() > 0) {
            sizeText.setText(Formatter.formatFileSize(sizeText.getContext(), bca0400.getSize()));
        } else {
            sizeText.setText("");
        }
        // Category 1002 shows the name followed by a space and ReaderHelper.formatIssueDate
        // applied to the book code.
        if (1002 == bca0400.getCategory()) {
            titleText.setText(AppUtils.formatLocale("%s %s", bca0400.getName(), ReaderHelper.formatIssueDate(bca0400.getCode())));
        } else {
            titleText.setText(bca0400.getName());
        }
        //设置存储时间（YYYY-MM-DD）
        timeText.setText(DensityUtils.formatTime(bca0400.getStoreTime(), "yyyy-MM-dd"));
        // Any nonzero media value, negative ones included, shows the media mark.
        mediaIcon.setVisibility(bca0400.getMedia() != 0 ? View.VISIBLE : View.GONE);
        // At most one of the audio and course marks is visible: 1007 gets audio, 1006 gets course,
        // and every other category hides both.
        if (1007 == bca0400.getCategory()) {
            courseIcon.setVisibility(View.GONE);
            audioIcon.setVisibility(View.VISIBLE);
        } else if (1006 == bca0400.getCategory()) {
            audioIcon.setVisibility(View.GONE);
            courseIcon.setVisibility(View.VISIBLE);
        } else {
            audioIcon.setVisibility(View.GONE);
            courseIcon.setVisibility(View.GONE);
        }
    }

}
