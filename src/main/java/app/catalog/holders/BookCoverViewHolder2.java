/*
 * Binds a list row showing a cover image, a title and an added time taken from a COU0801 item. The
 * constructor wires click and long-click handlers to the adapter once. bind fills the three views
 * each time the row is shown. Both the time and the cover path come from raw strings that are
 * converted when possible and otherwise used as they are.
 */
package app.catalog.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0801;

import adapter.FooterAdapter;
import app.bookshelf2.LongClickHandler;
import app.collection2.CouAdapter;
import app.recycler.click.ItemClickDispatcher;
import app.util2.DensityUtils;
import common.ImageUtils;
import util.StringUtil;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;

public class BookCoverViewHolder2 extends BaseViewHolder {

    /**
     * Glide request options built from the default cover drawable and applied to every cover load
     * in bind.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);

    public BookCoverViewHolder2(View itemView, CouAdapter adapter) {
        super(itemView);
        // Listeners are set once, when the holder is created. Each keeps this holder, the adapter
        // and a fixed code: 10 for click, 5 for long click. bind does not replace them.
        itemView.setOnClickListener(new ItemClickDispatcher(this, adapter, 10));
        itemView.setOnLongClickListener(new LongClickHandler(this, adapter, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        COU0801 entity = (COU0801) item;
        CouAdapter couAdapter = (CouAdapter) adapter;
        ImageView mThumbView = (ImageView) findView(R.id.cou_0801_cover);
        TextView mTitleView = (TextView) findView(R.id.cou_0801_title);
        TextView mTimeView = (TextView) findView(R.id.cou_0801_time);

        mTitleView.setText(entity.getTitle());
        String addTime = entity.getAddTime();
        // When the text isn't a parsable long (null, empty or non-numeric), the exception is
        // swallowed and the raw text is shown unchanged.
        try {
            long time = Long.parseLong(addTime);
            addTime = DensityUtils.formatTime(time, "yyyy-MM-dd");
        } catch (Exception ignore) {
        }
        mTimeView.setText(addTime);
        // the extend field is JSON holding the cover path under "bookcover"
        String bookCoverUrl = entity.getExtendField();
        // If parsing or the lookup fails, bookCoverUrl keeps the raw field value, and that value
        // is then used as the path.
        try {
            JSONObject extendJson = JSON.parseObject(bookCoverUrl);
            bookCoverUrl = extendJson.getString("bookcover");
        } catch (Exception ignore) {
        }
        // A null path, such as from JSON without "bookcover", loads an empty string instead of a
        // URL. Any other path is appended to the image host prefix.
        Glide.with(mThumbView).load(null == bookCoverUrl ? "" : StringUtil.concat("http://covers.example/images", bookCoverUrl)).apply(defaultCover).into(mThumbView);
    }
}
