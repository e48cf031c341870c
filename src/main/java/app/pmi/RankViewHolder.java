/*
 * Shows one ranking-list card from a PMI0600 item. The item's code picks one of four lists, and
 * each list has its own title, text color, background shape and cover image. Clicks on the card go
 * to ItemClickListener with this holder and the grid adapter.
 */
package app.pmi;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0600;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickListener;
import app.pmi.grid.PmiGridAdapter;
import common.ImageUtils;
import model.ListItem;

public class RankViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public RankViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener(this, pmiGridAdapter, view, 22));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0600 pmi = (PMI0600) listItem;
        ConstraintLayout constraintLayout = (ConstraintLayout) findView(R.id.pmi_0600_back);
        TextView textView = (TextView) findView(R.id.pmi_0600_text);
        ImageView imageView = (ImageView) findView(R.id.pmi_0600_icon);
        String code = pmi.getCode();
        // The code is first mapped to an index from 0 to 3, and the index then chooses the
        // styling; -1 means an unknown code. Because the switch is on a String, getCode() must be
        // non-null, or it throws NullPointerException.
        int index = -1;
        switch (code) {
            case "BYCXB":
                index = 0;
                break;
            case "RDB":
                index = 1;
                break;
            case "SCB":
                index = 2;
                break;
            case "XSRQB":
                index = 3;
                break;
            default:
                break;
        }
        // With index -1 no branch runs, so the text, color, background and image stay as the last
        // bind of this recycled card set them. For example, code "SCB" gives index 2, the title
        // 收藏榜 (favorites list) and its own text color and background shape.
        if (index == 0) {
            textView.setText("本月畅销榜");
            textView.setTextColor(Color.parseColor("#B38E1E"));
            constraintLayout.setBackgroundResource(R.drawable.shape_bg_f_d8d5b9_s_edebda_c_06);
            // ImageUtils.buildImageUrl builds the cover URL from a fixed cover base path, the
            // item's image value and a .jpg suffix. A null image loads an empty string instead.
            // All four branches share this same load.
            Glide.with(imageView).load(pmi.getImage() != null ? ImageUtils.buildImageUrl("http://shop.example/Mall/Images/Book/Cover/Big/", pmi.getImage(), ".jpg") : "").into(imageView);
        } else if (index == 1) {
            textView.setText("热读榜");
            textView.setTextColor(Color.parseColor("#34745C"));
            constraintLayout.setBackgroundResource(R.drawable.shape_bg_f_c0d7d0_s_daede7_c_06);
            Glide.with(imageView).load(pmi.getImage() != null ? ImageUtils.buildImageUrl("http://shop.example/Mall/Images/Book/Cover/Big/", pmi.getImage(), ".jpg") : "").into(imageView);
        } else if (index == 2) {
            textView.setText("收藏榜");
            textView.setTextColor(Color.parseColor("#305572"));
            constraintLayout.setBackgroundResource(R.drawable.shape_bg_f_c3d0da_s_e0e9f0_c_06);
            Glide.with(imageView).load(pmi.getImage() != null ? ImageUtils.buildImageUrl("http://shop.example/Mall/Images/Book/Cover/Big/", pmi.getImage(), ".jpg") : "").into(imageView);
        } else if (index == 3) {
            textView.setText("新书人气榜");
            textView.setTextColor(Color.parseColor("#8D3078"));
            constraintLayout.setBackgroundResource(R.drawable.shape_bg_f_dec4d8_s_f8e6f4_c_06);
            Glide.with(imageView).load(pmi.getImage() != null ? ImageUtils.buildImageUrl("http://shop.example/Mall/Images/Book/Cover/Big/", pmi.getImage(), ".jpg") : "").into(imageView);
        }
    }
}
