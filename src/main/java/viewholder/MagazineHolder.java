/*
 * Binds an HRU0200 magazine item into a ranked row: a rank badge or anchor by position, name,
 * period and publisher, and a cover from a URL built from the magazine code. If the latest period
 * is known, the file name adds it after the code, so code C and period P give a path ending in
 * C/CP.jpg. Without a period, ImageUtils.buildImageUrl builds the URL from the same base, the code
 * and .jpg. A null code loads an empty model, so no cover URL is built. Six boolean flags toggle
 * their tag views, and the category comes from the first entry of a JSON subject string.
 */
package viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.detail2.ItemClickListener2;
import app.util.AppUtils;
import adapter.FooterAdapter;
import model.ListItem;
import holder.BaseViewHolder;
import hru.list.HruAdapter;
import common.ImageUtils;
import app.ui.list.CommonUtils;
import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HRU.HRU0200;

import org.json.JSONObject;

import image.ImageOptions;

public class MagazineHolder extends BaseViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public ImageOptions defaultCover;

    public MagazineHolder(View itemView, HruAdapter adapter) {
        super(itemView);
        // Built once per holder and reused as the placeholder on each bind.
        defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickListener2(this, adapter, itemView,
                24));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        final HRU0200 hru = (HRU0200) item;
        final HruAdapter hruAdapter = (HruAdapter) adapter;

        final TextView rank = (TextView) findView(R.id.hru_0200_rank);
        final View anchor = findView(R.id.hru_0200_anchor);
        final ImageView cover = (ImageView) findView(R.id.hru_0200_cover);
        final TextView name = (TextView) findView(R.id.hru_0200_name);
        final TextView period = (TextView) findView(R.id.hru_0200_period);
        final TextView publisher = (TextView) findView(R.id.hru_0200_publisher);
        final TextView sort = (TextView) findView(R.id.hru_0200_sort);
        final TextView net = (TextView) findView(R.id.item_press_net);
        final TextView exclusive = (TextView) findView(R.id.item_press_exclusive);
        final TextView core = (TextView) findView(R.id.item_press_core);
        final TextView awards = (TextView) findView(R.id.item_press_awards);
        final TextView sci = (TextView) findView(R.id.item_press_sci);
        final TextView ei = (TextView) findView(R.id.item_press_ei);

        // Badge for positions 0 to 2, anchor for all others. Both visibilities are reset each time
        // because the holder is recycled between positions.
        switch (position) {
            case DEFAULT_INDEX:
                rank.setText("No.1");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_001_bg);
                break;
            case DEFAULT_INDEX + 1:
                rank.setText("No.2");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_002_bg);
                break;
            case DEFAULT_INDEX + 2:
                rank.setText("No.3");
                anchor.setVisibility(View.GONE);
                rank.setVisibility(View.VISIBLE);
                rank.setBackgroundResource(R.drawable.journal_rank_003_bg);
                break;
            default:
                rank.setVisibility(View.GONE);
                anchor.setVisibility(View.VISIBLE);
                break;
        }

        name.setText(hru.getMagazineName());
        period.setText(hru.getPeriod());
        publisher.setText(hru.getMagazinePublisher());

        // Cover URL is built from the magazine code and, when known, the latest period.
        Glide.with(cover).
                load(
                (null == hru.getMagazineCode() ? "" :
                        (null == hru.getLatestPeriod() ? ImageUtils.buildImageUrl("http://journal-covers.example/CJFD/big/", hru.getMagazineCode(), ".jpg") :
                                CommonUtils.buildCharString("http://journal-covers.example/CJFD/big/", hru.getMagazineCode(), '/',
                                        hru.getMagazineCode(), hru.getLatestPeriod()).append(".jpg").toString()))).
                apply(defaultCover).into(cover);

        // Each tag is set to either VISIBLE or GONE on every bind, so a recycled row never keeps a
        // tag from its previous item.
        net.setVisibility(hru.isNetFirst() ? View.VISIBLE : View.GONE);
        exclusive.setVisibility(hru.isExclusive() ? View.VISIBLE : View.GONE);
        core.setVisibility(hru.isCSCORE() ? View.VISIBLE : View.GONE);
        awards.setVisibility(hru.isAwards() ? View.VISIBLE : View.GONE);
        sci.setVisibility(hru.isCSSCI() ? View.VISIBLE : View.GONE);
        ei.setVisibility(hru.isCSEI() ? View.VISIBLE : View.GONE);

        // The subject is a JSON object; the value of its first key is shown as the category.
        try {
            // A malformed or missing subject throws here and is handled by the catch below, which
            // hides the category.
            JSONObject sub = new JSONObject(hru.getSubject());
            String key = AppUtils.firstKey(sub);
            // getString throws JSONException if the key has no value. An empty value hides the
            // category, and the early return skips setting text that would not be seen.
            if (AppUtils.isEmpty(sub.getString(key))) {
                // INVISIBLE rather than GONE keeps the category's space, so the row layout does
                // not shift between items.
                sort.setVisibility(View.INVISIBLE);
                return;
            }
            sort.setText(sub.getString(key));
            sort.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            // On any failure the category stays in the layout but is hidden. Its old text is not
            // cleared, and it is not visible.
            sort.setVisibility(View.INVISIBLE);
        }
    }
}
