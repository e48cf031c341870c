/*
 * Binds a summary card: a name, the summary entries joined into one line, and two magazine covers
 * whose URLs are derived from combined code-and-period ids. It joins the summary the same way
 * BookSeriesHolder does, but builds cover URLs the way MagazineHolder does.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1100;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

import java.util.List;

public class SummaryCoverHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public SummaryCoverHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Built once and reused for both cover loads on every bind.
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, itemView, 15));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI1100 hmi = (HMI1100) data;
        ((TextView) findView(R.id.him_1100_name)).setText(hmi.getName());
        TextView desc = (TextView) findView(R.id.him_1100_desc);
        // Remains empty for a null or empty summary list.
        String info = "";
        List<String> summary = hmi.getSummary();
        if (summary != null && summary.size() > 0) {
            if (summary.size() == 1) {
                info = summary.get(0);
            } else {
                StringBuilder builder = new StringBuilder();
                // " | " goes between entries only, so ["A", "B"] becomes "A | B".
                for (int i = 0; i < summary.size(); i++) {
                    if (i != summary.size() - 1) {
                        builder.append(summary.get(i));
                        builder.append(" | ");
                    } else {
                        builder.append(summary.get(i));
                    }
                }
                info = builder.toString();
            }
        }
        desc.setText(info);
        ImageView coverOne = (ImageView) findView(R.id.him_1100_cover_one);
        ImageView coverTwo = (ImageView) findView(R.id.him_1100_cover_two);
        List<String> images = hmi.getImages();
        // Covers load only for exactly two ids; otherwise both image views keep their earlier
        // content.
        if (images != null && images.size() == 2) {
            String url1 = images.get(0);
            String url2 = images.get(1);
            // the first four characters are the magazine code, the rest the period
            RequestManager managerOne = Glide.with(coverOne.getContext());
            // substring(0, 4) needs a non-null id of at least four characters; e.g. "ABCD2020"
            // splits into "ABCD" and "2020".
            String code1 = url1.substring(0, 4);
            String period1 = url1.substring(4);
            // With the split above, "ABCD2020" loads .../CJFD/big/ABCD/ABCD2020.jpg, while a
            // four-character id "ABCD" gives an empty period and loads .../CJFD/big/ABCD/ABCD.jpg.
            managerOne.load(code1 == null ? ""
                    : period1 == null ? "http://covers.example/CJFD/big/" + code1 + ".jpg"
                    : "http://covers.example/CJFD/big/" + code1 + '/' + code1 + period1 + ".jpg")
                    .apply(placeholder).into(coverOne);
            RequestManager managerTwo = Glide.with(coverTwo.getContext());
            // The second id goes through the same split and URL rule as the first.
            String code2 = url2.substring(0, 4);
            String period2 = url2.substring(4);
            managerTwo.load(code2 == null ? ""
                    : period2 == null ? "http://covers.example/CJFD/big/" + code2 + ".jpg"
                    : "http://covers.example/CJFD/big/" + code2 + '/' + code2 + period2 + ".jpg")
                    .apply(placeholder).into(coverTwo);
        }
    }
}
