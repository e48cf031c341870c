/*
 * Binds one COU0201 saved-journal row. The cover is chosen by the length of the item code: four
 * characters mean a whole journal, and ten mean one issue. The constructor attaches tagged click
 * and long-click listeners. bind sets the cover, a title with issue text appended, and the add
 * time.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;
import com.drarorel.reader.bean.COU.COU0201;

import java.util.Locale;

import common.ImageUtils;
import util.StringUtil;
import app.bookshelf2.LongClickHandler;
import app.collection2.CouAdapter;
import app.detail2.ItemClickListener2;
import app.reader.util.ReaderHelper;
import app.util2.DensityUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import image.ImageOptions;
import app.ui.list.CommonUtils;

public class JournalCoverViewHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageOptions defaultIcon = ImageUtils.placeholderOptions(R.drawable.default_cover);


    public JournalCoverViewHolder(View itemView, final CouAdapter adapter) {
        super(itemView);

        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView, 3));
        itemView.setOnLongClickListener(new LongClickHandler(this, adapter, 2));
    }



    @Override
    public void bind(ListItem listItem, int position, FooterAdapter adapter) {
        // The item must be a COU0201, or the cast throws.
        final COU0001 model = (COU0201) listItem;
        final CouAdapter recyclerAdapter = (CouAdapter) adapter;

        final ImageView cover = (ImageView) findView(R.id.cou_0201_cover);
        final TextView title = (TextView) findView(R.id.cou_0201_title);
        final TextView time = (TextView) findView(R.id.cou_0201_time);

        String url = "";
        // The code's length is read first, so the code must be non-null. A 4-character code loads
        // the journal's own cover.
        if (model.getCode().length() == 4) {
            RequestManager manager = Glide.with(cover);
            String code = model.getCode();
            manager.load(code != null ? ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", code, ".jpg") : url)
                    .apply(defaultIcon)
                    .into(cover);
        } else if (model.getCode().length() == 10) {
            // Example: "WXYZ123456" splits into journal WXYZ, year 1234 and issue 56.
            String journal = model.getCode().substring(0, 4);
            String year = model.getCode().substring(4, 8);
            String issue = model.getCode().substring(8);

            RequestManager manager = Glide.with(cover);
            if (journal != null) {
                if (year == null) {
                    url = ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", journal, ".jpg");
                } else if (issue == null) {
                    url = ImageUtils.buildImageUrl("http://covers.example/CJFD/big/", journal, ".jpg");
                } else {
                    // The issue cover path is formed from the base, the journal, a slash, then
                    // journal and year, followed by the issue and ".jpg".
                    url = StringUtil.concat(CommonUtils.buildCharString("http://covers.example/CJFD/big/", journal, '/', journal, year), issue, ".jpg");
                }
            }
            // For codes that are neither 4 nor 10 characters long, no load runs, so the cover
            // keeps whatever the view last showed.
            manager.load(url)
                    .apply(defaultIcon)
                    .into(cover);
        }
        // The title is followed by the text ReaderHelper derives from the code, formatted with the
        // default locale.
        title.setText(String.format(Locale.getDefault(), "%s%s", model.getTitle(), ReaderHelper.formatIssueDate(model.getCode())));
        try {
            time.setText(DensityUtils.formatTime(Long.parseLong(model.getAddTime()), "yyyy-MM-dd"));
        } catch (Exception e) {
            // A non-numeric or null addTime is shown as stored.
            time.setText(model.getAddTime());
        }
    }


}
