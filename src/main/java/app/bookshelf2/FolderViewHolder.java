/*
 * Binds a BCA0200 folder to a grid cell. It shows the name, with a fallback label when blank, the
 * book count, and up to four cover thumbnails taken from the first books in its list. loadCover
 * applies the same source rules as BookViewHolder's cover: cached epub, remote cover by category,
 * or local file. It loads through Glide.with on the image's context and touches no title view. The
 * long-press listener is built with type 0, which casts the holder back to FolderViewHolder.
 */
package app.bookshelf2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.audio.callbacks.ClickDispatcher;
import app.ui.grid.ChannelGridAdapter;
import app.util.AppUtils;
import adapter.FooterAdapter;
import model.ListItem;
import image.ImageLoader;
import app.ui.list.CommonUtils;
import holder.BaseViewHolder;
import image.ImageOptions;
import avatar.AvatarCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0100;
import com.drarorel.reader.bean.BCA.BCA0200;

import java.io.File;
import java.util.List;

public class FolderViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public FolderViewHolder(View v, ChannelGridAdapter adapter) {
        super(v);
        v.setOnClickListener(new ClickDispatcher(this, adapter, 3));
        v.setOnLongClickListener(new ItemLongClickListener(this, adapter, 0));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        BCA0200 bca0200 = (BCA0200) item;
        ChannelGridAdapter gridAdapter = (ChannelGridAdapter) adapter;

        ImageView one = (ImageView) findView(R.id.bca_0200_one_cover);
        ImageView two = (ImageView) findView(R.id.bca_0200_two_cover);
        ImageView three = (ImageView) findView(R.id.bca_0200_three_cover);
        ImageView four = (ImageView) findView(R.id.bca_0200_four_cover);

        TextView folderName = (TextView) findView(R.id.bca_0200_folder_name);
        TextView folderCount = (TextView) findView(R.id.bca_0200_folder_count);

        // A blank or null name falls back to the fixed ungrouped label.
        folderName.setText(AppUtils.isBlank(bca0200.getName()) ? "未分组" : bca0200.getName());
        // A null list counts as empty. The count shows 0 and all four slots are hidden.
        List<BCA0100> subs = bca0200.getData();
        // For example, 7 books give 共7本.
        folderCount.setText(AppUtils.formatLocale("共%s本", subs == null ? 0 : subs.size()));

        if (null != subs && subs.size() > 0) {
            // Slots fill in order from the first books. Example: 3 books show the first three
            // slots and hide the fourth. With more than four books, only the first four covers
            // appear.
            if (subs.size() >= 4) {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                four.setVisibility(View.VISIBLE);

                loadCover(one, subs.get(0));
                loadCover(two, subs.get(1));
                loadCover(three, subs.get(2));
                loadCover(four, subs.get(3));
            } else if (subs.size() >= 3) {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps each empty slot's space, so the visible covers
                // do not shift position.
                four.setVisibility(View.INVISIBLE);
                loadCover(one, subs.get(0));
                loadCover(two, subs.get(1));
                loadCover(three, subs.get(2));
            } else if (subs.size() >= 2) {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.VISIBLE);
                three.setVisibility(View.INVISIBLE);
                four.setVisibility(View.INVISIBLE);
                loadCover(one, subs.get(0));
                loadCover(two, subs.get(1));
            } else {
                one.setVisibility(View.VISIBLE);
                two.setVisibility(View.INVISIBLE);
                three.setVisibility(View.INVISIBLE);
                four.setVisibility(View.INVISIBLE);
                loadCover(one, subs.get(0));
            }
        } else {
            // Hidden slots are not cleared, so a recycled cell may still hold an earlier image
            // behind INVISIBLE.
            one.setVisibility(View.INVISIBLE);
            two.setVisibility(View.INVISIBLE);
            three.setVisibility(View.INVISIBLE);
            four.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each item must be non-null, since its mime is read at once. The branches match
     * BookViewHolder's cover logic.
     */
    public final void loadCover(ImageView iv, BCA0100 item) {
        // A cached epub file is used only when it exists and is a regular file. Otherwise epub_bg
        // is both the image and the placeholder.
        if ("epub".equalsIgnoreCase(item.getMime())) {
            File epub = AvatarCache.getFile(item.getCode());
            Glide.with(iv.getContext())
                    .load(epub.exists() && epub.isFile() ? epub : Integer.valueOf(R.drawable.epub_bg))
                    .apply(new ImageOptions()
                            .placeholder(epub.exists() && epub.isFile() ? R.drawable.default_cover : R.drawable.epub_bg)
                    ).into(iv);
        } else if (1005 == item.getCategory()) {
            RequestManager hm = Glide.with(iv.getContext());
            String code = item.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "code", "https://refbookimg.example/crfdpic/small/", code, "fm_small.jpg", hm), iv);
        } else if (1007 == item.getCategory()) {
            RequestManager hm = Glide.with(iv.getContext());
            String code = item.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, hm), iv);
        } else if (1006 == item.getCategory()) {
            RequestManager hm = Glide.with(iv.getContext());
            String code = item.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, hm), iv);
        } else {
            // Other categories load the cached local file for the code, with default_cover passed
            // to loadIntoView.
            RequestManager hm = Glide.with(iv.getContext());
            File file = AvatarCache.getFile(item.getCode());
            // 以本地文件作为加载来源
            RequestBuilder builder = hm.asDrawable();
            builder = builder.load(file);
            CommonUtils.loadIntoView(R.drawable.default_cover, builder, iv);
        }
    }

}
