/*
 * Binds one BCA0100 book to a grid cell. The cover source is chosen from mime type and category. A
 * selection icon depends on HomeActivity.displayMode and BooksContentFragment.selectedBooks, both
 * static state shared with other screens. The cell also sets a format badge from the mime, a one-
 * or two-line title with an optional period line, and media, audio and course badges. The
 * constructor wires the cell's click and long press and a separate click on the media mark, all
 * tied to the same ChannelGridAdapter.
 */
package app.bookshelf2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bookshelf.BooksContentFragment;
import app.reader.util.ReaderHelper;
import app.ui.click.ClickDispatcher;
import app.ui.grid.ChannelGridAdapter;
import app.util.AppUtils;
import audio.dialog.ItemClickListener;
import model.ListItem;
import image.ImageLoader;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import image.ImageOptions;
import avatar.AvatarCache;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.core.navigator.main.HomeActivity;

import java.io.File;

public class BookViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public BookViewHolder(View v, ChannelGridAdapter adapter) {
        super(v);
        // The media mark gets its own listener. A tap on it goes there rather than to the cell's
        // ClickDispatcher.
        v.setOnClickListener(new ClickDispatcher(this, adapter, 3));
        v.setOnLongClickListener(new BookLongClickListener(this, adapter));
        View mediaMark = v.findViewById(R.id.bca_0100_media_mark);
        // The layout must contain the media mark view, or findViewById returns null and this line
        // throws.
        mediaMark.setOnClickListener(new ItemClickListener(this, adapter, 3));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BCA0100 bca0100 = (BCA0100) item;
        ChannelGridAdapter gridAdapter = (ChannelGridAdapter) adapter;

        ImageView cover = (ImageView) findView(R.id.bca_0100_cover);
        ImageView formatIcon = (ImageView) findView(R.id.bca_0100_format_icon);
        TextView epubTitle = (TextView) findView(R.id.bca_0100_epub_title);
        ImageView selectIcon = (ImageView) findView(R.id.bca_0100_select_icon);
        ImageView mediaMark = (ImageView) findView(R.id.bca_0100_media_mark);
        ImageView audioMark = (ImageView) findView(R.id.bca_0100_audio_mark);
        ImageView courseMark = (ImageView) findView(R.id.bca_0100_course_mark);
        TextView name = (TextView) findView(R.id.bca_0100_name);
        TextView period = (TextView) findView(R.id.bca_0100_period);

        epubTitle.setText(bca0100.getName());
        // For epub, the cached file for the book code is used only when it exists and is a regular
        // file. The title view is then passed GONE. Otherwise epub_bg is loaded, with epub_bg as
        // placeholder and the title passed VISIBLE. Example: no cached file gives epub_bg with the
        // name shown over it.
        if ("epub".equalsIgnoreCase(bca0100.getMime())) {
            File epub = AvatarCache.getFile(bca0100.getCode());
            ImageLoader.with(epubTitle, epub.exists() && epub.isFile() ? View.GONE : View.VISIBLE, cover)
                    .load(epub.exists() && epub.isFile() ? epub : Integer.valueOf(R.drawable.epub_bg))
                    .apply(new ImageOptions()
                            .placeholder(epub.exists() && epub.isFile() ? R.drawable.default_cover : R.drawable.epub_bg)
                    ).into(cover);
        } else if (1005 == bca0100.getCategory()) {
            RequestManager hm = ImageLoader.with(epubTitle, View.GONE, cover);
            String code = bca0100.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "code", "https://refbookimg.example/crfdpic/small/", code, "fm_small.jpg", hm), cover);
        } else if (1007 == bca0100.getCategory()) {
            RequestManager hm = ImageLoader.with(epubTitle, View.GONE, cover);
            String code = bca0100.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, hm), cover);
        } else if (1006 == bca0100.getCategory()) {
            RequestManager hm = ImageLoader.with(epubTitle, View.GONE, cover);
            String code = bca0100.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, hm), cover);
        } else {
            // Any other category loads the local cached file for the code directly, with
            // default_cover passed to loadIntoView.
            RequestManager hm = ImageLoader.with(epubTitle, View.GONE, cover);
            File file = AvatarCache.getFile(bca0100.getCode());
            // 以本地文件作为加载来源
            RequestBuilder builder = hm.asDrawable();
            builder = builder.load(file);
            CommonUtils.loadIntoView(R.drawable.default_cover, builder, cover);
        }

        // Mode 0 hides the selection icon. Mode 1 shows it checked when selectedBooks has this
        // book's link as a key, and unchecked otherwise. Any other mode leaves the icon as the
        // last bind of this recycled holder left it.
        switch (HomeActivity.displayMode) {
            case 0:
                selectIcon.setVisibility(View.GONE);
                break;
            case 1:
                selectIcon.setVisibility(View.VISIBLE);
                if (BooksContentFragment.selectedBooks.containsKey(bca0100.getLink())) {
                    selectIcon.setImageResource(R.mipmap.book_select_icon_c);
                } else {
                    selectIcon.setImageResource(R.mipmap.book_select_icon_n);
                }
                break;
        }

        // A blank mime hides the badge. Otherwise the mime is lowercased and matched against five
        // formats, so "PDF" shows the pdf badge and an unknown type hides it.
        if (AppUtils.isBlank(bca0100.getMime())) {
            formatIcon.setVisibility(View.GONE);
        } else {
            switch (bca0100.getMime().toLowerCase()) {
                case "pdf":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.pdf_corner_icon);
                    break;
                case "caj":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.caj_corner_icon);
                    break;
                case "epub":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.epub_corner_icon);
                    break;
                case "kdh":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.kdh_corner_icon);
                    break;
                case "nh":
                    formatIcon.setVisibility(View.VISIBLE);
                    formatIcon.setImageResource(R.drawable.nh_corner_icon);
                    break;
                default:
                    formatIcon.setVisibility(View.GONE);
                    break;
            }
        }
        // Category 1002 gets a single-line name plus a period line built from the book code by
        // ReaderHelper.formatIssueDate.
        if (1002 == bca0100.getCategory()) {
            //期刊 - 一行
            name.setLines(1);
            name.setText(bca0100.getName());
            period.setVisibility(View.VISIBLE);
            period.setText(ReaderHelper.formatIssueDate(bca0100.getCode()));
        } else {
            // 两行
            name.setLines(2);
            name.setText(bca0100.getName());
            period.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled cell keeps no earlier issue
            // date.
            period.setText("");
        }

        // 多媒体标识
        if (0 != bca0100.getMedia()) {
            mediaMark.setVisibility(View.VISIBLE);
        } else {
            mediaMark.setVisibility(View.GONE);
        }

        // 音频与课程标识
        if (1007 == bca0100.getCategory()) {
            courseMark.setVisibility(View.GONE);
            audioMark.setVisibility(View.VISIBLE);
        } else if (1006 == bca0100.getCategory()) {
            audioMark.setVisibility(View.GONE);
            courseMark.setVisibility(View.VISIBLE);
        } else {
            audioMark.setVisibility(View.GONE);
            courseMark.setVisibility(View.GONE);
        }
    }
}
