/*
 * Binds a course-detail row that shows a book cover, title, author and an optional mark label, and
 * sets the whole row's click listener once when the holder is created. The mark text comes from
 * LabelUtils for the item's mark bean, and the cover URL is built by prefixing the item's
 * list-cover path.
 */
package app.detail2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter3.CourseDetailIntroAdapter;
import app.label.LabelUtils;
import app.util.AppUtils;
import common.ImageUtils;
import util.StringUtil;
import image.ImageOptions;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CDI.CDI0400;

public class BookCoverViewHolder extends BaseViewHolder {
    public static final int DEFAULT_SORT = 0;

    /**
     * Placeholder options used for every cover load from this holder, so the default cover shows
     * until the image arrives.
     */
    public final ImageOptions coverOptions = ImageUtils.placeholderOptions(R.mipmap.default_cover);
    public BookCoverViewHolder(View view, CourseDetailIntroAdapter cdAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener2(this,cdAdapter , view, 2));
    }

    @Override
    public void bind(ListItem entity, int position, FooterAdapter adapter) {
        CDI0400 item = (CDI0400) entity;
        CourseDetailIntroAdapter introAdapter=(CourseDetailIntroAdapter)adapter;
        ImageView ivImg = (ImageView) findView(R.id.cdi_0400_cover);
        TextView tvTitle = (TextView) findView(R.id.cdi_0400_title);
        TextView tvMark = (TextView) findView(R.id.cdi_0400_mark);
        TextView tvAuthor = (TextView) findView(R.id.cdi_0400_author);
        tvTitle.setText(item.getBookTitle());
        tvAuthor.setText(item.getAnchor());
        // A blank label hides the mark view so it takes no space; otherwise it is shown with the
        // label text.
        if (AppUtils.isBlank(LabelUtils.getLabel(item.toMarkBean())))
        {
            tvMark.setVisibility(View.GONE);
        }
        else
        {
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(LabelUtils.getLabel(item.toMarkBean()));
        }
        RequestManager requestManager = Glide.with(ivImg);
        String listCover = item.getListCover();
        // A null cover path loads an empty string instead of a prefixed URL.
        requestManager.load(listCover == null ? "" : StringUtil.concat("http://xyz.example/crfdimages", listCover)).apply(this.coverOptions).into(ivImg);
    }
}
