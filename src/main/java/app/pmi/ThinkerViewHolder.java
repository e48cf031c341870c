/*
 * Renders a small round category icon with its title from a PMI0300 item. Codes A through J each
 * pick a title and a bundled small icon, which is set directly on the CircleImageView without
 * Glide. Clicks go to ItemClickDispatcher with this holder and the grid adapter; unlike the other
 * holders here, it is not given the view.
 */
package app.pmi;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0300;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.pmi.grid.PmiGridAdapter;
import app.recycler.click.ItemClickDispatcher;
import model.ListItem;

public class ThinkerViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public ThinkerViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickDispatcher(this, pmiGridAdapter, 26));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0300 pmi = (PMI0300) listItem;
        CircleImageView circleImageView = (CircleImageView) findView(R.id.pmi_0300_icon);
        TextView textView = (TextView) findView(R.id.pmi_0300_text);
        // getCode() must be non-null for the String switch. The titles match
        // ThinkerBigViewHolder's for the same code; for example, C gives 常识科普 (popular science)
        // with icon_thinker_small_c.
        String code = pmi.getCode();
        switch (code) {
            case "A":
                textView.setText("文学艺术");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_a);
                break;
            case "B":
                textView.setText("历史传记");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_b);
                break;
            case "C":
                textView.setText("常识科普");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_c);
                break;
            case "D":
                textView.setText("思想文化");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_d);
                break;
            case "E":
                textView.setText("生活休闲");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_e);
                break;
            case "F":
                textView.setText("职场攻略");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_f);
                break;
            case "G":
                textView.setText("孕产早教");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_g);
                break;
            case "H":
                textView.setText("健康保健");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_h);
                break;
            case "I":
                textView.setText("财富创业");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_i);
                break;
            case "J":
                textView.setText("IT互联网");
                circleImageView.setImageResource(R.drawable.icon_thinker_small_j);
                break;
            // An unknown code sets neither the title nor the icon, so a recycled holder keeps the
            // previous item's pair.
            default:
                break;
        }
    }
}
