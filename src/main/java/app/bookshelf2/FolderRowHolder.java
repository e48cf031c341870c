/*
 * Binds a shelf folder to a list row. bind casts the item to BCA0500, sets its name and a book
 * count, and fills up to four cover slots from the first books of its list in order. Each slot is
 * loaded by loadCover, which picks the image for one BCA0400 by the same MIME and category rules
 * as BookRowHolder. Row clicks go to an ItemClickDispatcher in mode 2. Long clicks go to
 * LongClickHandler in mode 0, which reads the folder at this holder's adapter position and passes
 * it to the adapter's listener.
 */
package app.bookshelf2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.BCA.BCA0400;
import com.drarorel.reader.bean.BCA.BCA0500;

import java.io.File;
import java.util.List;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import avatar.AvatarCache;
import app.ui.list.CommonUtils;
import app.ui.grid.ChannelGridAdapter;
import image.ImageLoader;
import app.recycler.click.ItemClickDispatcher;
import model.ListItem;
import image.ImageOptions;
import app.util.AppUtils;

/**
 * List-mode row for a shelf folder (BCA0500). It shows the folder name, the book count and up to four
 * covers.
 */
public class FolderRowHolder extends BaseViewHolder {
    /**
     * Assigned 0 in the static block below, the same value BookRowHolder uses.
     */
    public static final int viewType;

    static {
        viewType = 0;
    }

    /**
     * Long click uses LongClickHandler mode 0, which casts the holder to FolderRowHolder and the
     * adapter to ChannelGridAdapter.
     */
    public FolderRowHolder(View itemView, ChannelGridAdapter adapter) {
        super(itemView);
        //设置条目click监听
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 2));
        //设置条目长按事件
        itemView.setOnLongClickListener(new LongClickHandler(this, adapter, 0));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // The item must be a BCA0500 and the adapter a ChannelGridAdapter, or these casts throw
        // ClassCastException.
        BCA0500 bca0500 = (BCA0500) listItem;
        ChannelGridAdapter channelAdapter = (ChannelGridAdapter) adapter;
        ImageView oneCover = (ImageView) findView(R.id.bca_0500_one_cover);
        ImageView twoCover = (ImageView) findView(R.id.bca_0500_two_cover);
        ImageView threeCover = (ImageView) findView(R.id.bca_0500_three_cover);
        ImageView fourCover = (ImageView) findView(R.id.bca_0500_four_cover);
        TextView folderName = (TextView) findView(R.id.bca_0500_folder_name);
        TextView bookCount = (TextView) findView(R.id.bca_0500_folder_count);
        folderName.setText(bca0500.getName());
        // getData may return null; the count then shows 0 and the final else hides all four slots.
        List<BCA0400> items = bca0500.getData();
        // The count is inserted into the format string, so a folder with 3 books shows 3 in the
        // text and a null list shows 0.
        bookCount.setText(AppUtils.formatLocale("共%s本", items == null ? 0 : items.size()));
        if (items != null && items.size() > 0) {
            // Unused slots are made INVISIBLE rather than GONE, so they keep their layout space
            // and the filled covers stay in place. With 2 books, slots one and two load items 0
            // and 1 and slots three and four are invisible. Books past the fourth are not shown.
            if (items.size() >= 4) {
                oneCover.setVisibility(View.VISIBLE);
                twoCover.setVisibility(View.VISIBLE);
                threeCover.setVisibility(View.VISIBLE);
                fourCover.setVisibility(View.VISIBLE);
                loadCover(oneCover, items.get(0));
                loadCover(twoCover, items.get(1));
                loadCover(threeCover, items.get(2));
                loadCover(fourCover, items.get(3));
            } else if (items.size() >= 3) {
                oneCover.setVisibility(View.VISIBLE);
                twoCover.setVisibility(View.VISIBLE);
                threeCover.setVisibility(View.VISIBLE);
                fourCover.setVisibility(View.INVISIBLE);
                loadCover(oneCover, items.get(0));
                loadCover(twoCover, items.get(1));
                loadCover(threeCover, items.get(2));
            } else if (items.size() >= 2) {
                oneCover.setVisibility(View.VISIBLE);
                twoCover.setVisibility(View.VISIBLE);
                threeCover.setVisibility(View.INVISIBLE);
                fourCover.setVisibility(View.INVISIBLE);
                loadCover(oneCover, items.get(0));
                loadCover(twoCover, items.get(1));
            } else {
                oneCover.setVisibility(View.VISIBLE);
                twoCover.setVisibility(View.INVISIBLE);
                threeCover.setVisibility(View.INVISIBLE);
                fourCover.setVisibility(View.INVISIBLE);
                loadCover(oneCover, items.get(0));
            }
        } else {
            // A null or empty list hides every slot, which also clears covers a recycled row
            // showed for another folder.
            oneCover.setVisibility(View.INVISIBLE);
            twoCover.setVisibility(View.INVISIBLE);
            threeCover.setVisibility(View.INVISIBLE);
            fourCover.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same cover rules as BookRowHolder, but with no title overlay. Requests are made
     * through Glide with the view's context.
     */
    public final void loadCover(ImageView imageView, BCA0400 book) {
        if ("epub".equalsIgnoreCase(book.getMime())) {
            File cacheFile = AvatarCache.getFile(book.getCode());
            // Unlike BookRowHolder, no visibility value is passed here. The cached file is loaded
            // with default_cover as placeholder only when it exists and is a regular file;
            // otherwise epub_bg is both the image and the placeholder.
            Glide.with(imageView.getContext()).load(cacheFile.exists() && cacheFile.isFile() ? cacheFile : R.drawable.epub_bg).apply(new ImageOptions().placeholder(cacheFile.exists() && cacheFile.isFile() ? R.drawable.default_cover : R.drawable.epub_bg)).into(imageView);
        } else if (1005 == book.getCategory()) {
            RequestManager request = Glide.with(imageView.getContext());
            String code = book.getCode();
            // Category 1005 builds a remote request from the book code, passing default_cover to
            // CommonUtils.loadIntoView.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "code", "https://refbookimg.example/crfdpic/small/", code, "fm_small.jpg", request), imageView);
        } else if (1007 == book.getCategory()) {
            RequestManager request = Glide.with(imageView.getContext());
            String code = book.getCode();
            // Categories 1007 and 1006 build the same request, so their folder covers look alike.
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, request), imageView);
        } else if (1006 == book.getCategory()) {
            RequestManager request = Glide.with(imageView.getContext());
            String code = book.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover, ImageLoader.load(code, "id", "https://bcd.example/", "api/image/vbimage?id=", code, request), imageView);
        } else {
            RequestManager request = Glide.with(imageView.getContext());
            // All other categories load the AvatarCache file for the code without an existence
            // check.
            File cacheFile = AvatarCache.getFile(book.getCode());
            RequestBuilder builder = request.asDrawable();
            builder = builder.load(cacheFile);
            CommonUtils.loadIntoView(R.drawable.default_cover, builder, imageView);
        }
    }
}
