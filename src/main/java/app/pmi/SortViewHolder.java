/*
 * Shows a section heading from a PMI0400 item. The sort code selects a fixed heading text, and
 * clicks on the row are handled by ItemClickListener3 with this holder and the grid adapter.
 */
package app.pmi;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0400;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickListener3;
import app.pmi.grid.PmiGridAdapter;
import model.ListItem;

public class SortViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public SortViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener3(this, pmiGridAdapter, view, 20));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0400 pmi = (PMI0400) listItem;
        TextView textView = (TextView) findView(R.id.pmi_0400_text);
        TextView moreView = (TextView) findView(R.id.pmi_0400_more);
        String sort = pmi.getSort();
        // Switching on the String requires getSort() to be non-null. Each of the ten known codes
        // sets its heading and hides the more view with GONE; for example, RMBD gives 热门榜单
        // (popular lists). No branch makes the more view visible again.
        switch (sort) {
            case "KEC":
                textView.setText("课程");
                moreView.setVisibility(View.GONE);
                break;
            case "YSS":
                textView.setText("有声书");
                moreView.setVisibility(View.GONE);
                break;
            case "CSKP":
                textView.setText("常识科普");
                moreView.setVisibility(View.GONE);
                break;
            case "HSJX":
                textView.setText("好书精选");
                moreView.setVisibility(View.GONE);
                break;
            case "RMBD":
                textView.setText("热门榜单");
                moreView.setVisibility(View.GONE);
                break;
            case "RMFL":
                textView.setText("热门分类");
                moreView.setVisibility(View.GONE);
                break;
            case "RMTJ":
                textView.setText("热门推荐");
                moreView.setVisibility(View.GONE);
                break;
            case "SHXX":
                textView.setText("生活休闲");
                moreView.setVisibility(View.GONE);
                break;
            case "WXYS":
                textView.setText("文学艺术");
                moreView.setVisibility(View.GONE);
                break;
            case "XSTJ":
                textView.setText("新书上架");
                moreView.setVisibility(View.GONE);
                break;
            // An unknown code changes neither view, so a recycled row keeps the heading text and
            // the more-view visibility from its previous item.
            default:
                break;
        }
    }
}
