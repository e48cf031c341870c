/*
 * Binds one recently opened file row: a cover, the file name with the adapter's keyword
 * highlighted, and the last view date. The whole row is one tap target that passes this holder,
 * the adapter and code 22 to its listener. bind chooses the cover source from mime and category:
 * epub files use the File returned for the item code, with a bundled icon when it is absent; three
 * categories build a request through ImageLoader; anything else loads that File directly. Every
 * path passes a placeholder drawable and the request to CommonUtils.loadIntoView.
 */
package app.reader.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RRD.RRD0001;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

import adapter.FooterAdapter;
import avatar.AvatarCache;
import app.util2.DensityUtils;
import app.util2.HtmlHighlighter;
import image.ImageLoader;
import app.ui.list.CommonUtils;
import model.ListItem;
import listener.ActionClickListener;
import app.adapter2.RrdResultAdapter;
import holder.BaseViewHolder;

public class RecentFileViewHolder extends BaseViewHolder {

    public static final int VIEW_TYPE = 0;

    public RecentFileViewHolder(View itemView, RrdResultAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ActionClickListener(this, adapter, 22));
    }

    @Override
    public void bind(ListItem item, final int position, final FooterAdapter w) {
        RRD0001 model = (RRD0001) item;
        RrdResultAdapter adapter = (RrdResultAdapter) w;

        final TextView nameView = (AppCompatTextView) findView(R.id.rrd_0001_name);
        final TextView timeView = (AppCompatTextView) findView(R.id.rrd_0001_time);
        final RoundedImageView coverView = (RoundedImageView) findView(R.id.rrd_0001_cover);

        // The mime test comes before the category tests, so an epub with category 1005 still takes
        // this branch.
        if ("epub".equalsIgnoreCase(model.getMime())) {
            // The returned File is checked for existence below, so it may point to nothing yet.
            File file = AvatarCache.getFile(model.getCode());
            Object id = file;

            // fall back to the bundled icon when the cached cover file is missing
            if (1001 == model.getCategory()) {
                if (201 == model.getSubCategory()) {
                    CommonUtils.loadIntoView(R.drawable.icon_note_jou, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_jou : id), coverView);
                } else if (203 == model.getSubCategory()) {
                    CommonUtils.loadIntoView(R.drawable.icon_note_con, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_con : id), coverView);
                } else if (202 == model.getSubCategory()) {
                    CommonUtils.loadIntoView(R.drawable.icon_note_new, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_new : id), coverView);
                } else if (204 == model.getSubCategory()) {
                    CommonUtils.loadIntoView(R.drawable.icon_note_doc, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_doc : id), coverView);
                } else if (205 == model.getSubCategory()) {
                    CommonUtils.loadIntoView(R.drawable.icon_note_mas, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_mas : id), coverView);
                } else {
                    CommonUtils.loadIntoView(R.drawable.icon_note_share_paper, Glide.with(coverView)
                            .load((!file.exists() || !file.isFile()) ? R.drawable.icon_note_share_paper : id), coverView);
                }
            } else {
                // Epub files outside category 1001 fall back to default_cover in the same way.
                CommonUtils.loadIntoView(R.drawable.default_cover, Glide.with(coverView)
                        .load((!file.exists() || !file.isFile()) ? R.drawable.default_cover : id), coverView);
            }

        } else if (1005 == model.getCategory()) {
            // Category 1005 passes a "code" key plus a small-cover base and file name to
            // ImageLoader; categories 1007 and 1006 below pass identical "id" arguments, so those
            // two build the same request.
            RequestManager requestManager = Glide.with(coverView);
            String code = model.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "code", "https://images.reader.example/crfdpic/small/", code, "fm_small.jpg", requestManager), coverView);
        } else if (1007 == model.getCategory()) {
            RequestManager requestManager = Glide.with(coverView);
            String code = model.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://covers.reader.example/", "api/image/vbimage?id=", code, requestManager), coverView);
        } else if (1006 == model.getCategory()) {
            RequestManager requestManager = Glide.with(coverView);
            String code = model.getCode();
            CommonUtils.loadIntoView(R.drawable.default_cover,
                    ImageLoader.load(code, "id", "https://covers.reader.example/", "api/image/vbimage?id=", code, requestManager), coverView);
        } else {
            // Unlike the epub branch, the File is not checked for existence here; default_cover is
            // passed to loadIntoView as in the other branches.
            RequestManager requestManager = Glide.with(coverView);
            File file = AvatarCache.getFile(model.getCode());
            RequestBuilder builder = requestManager.asDrawable();
            // use the cached file as the request model
            builder = builder.load(file);
            CommonUtils.loadIntoView(R.drawable.default_cover, builder, coverView);
        }

        // This row highlights in a different colour from the book-note row.
        nameView.setText(HtmlHighlighter.highlightText(model.getName(), adapter.keyword, "#E6454A"));//高亮关键字

        // A view time of 0 clears the text, so a reused row does not keep the date from its
        // previous item; any other value is formatted as year-month-day.
        if (0 != model.getViewTime()) {
            timeView.setText(DensityUtils.formatTime(model.getViewTime(), "yyyy-MM-dd"));
        } else {
            timeView.setText("");
        }
    }

}
