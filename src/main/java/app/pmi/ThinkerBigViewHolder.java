/*
 * Renders a large category tile from a PMI0700 item. The item's code, A through J, chooses a
 * category title, a text color and a bundled background drawable. Each case loads its drawable
 * through Glide with a fresh ImageOptions that rounds the corners, so the tile image is clipped
 * even though the resource is local. Clicks on the tile go to ItemClickListener2 with this holder
 * and the grid adapter.
 */
package app.pmi;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.PMI.PMI0700;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import app.detail2.ItemClickListener2;
import app.pmi.grid.PmiGridAdapter;
import app.util2.DensityUtils;
import image.ImageOptions;
import model.ListItem;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ThinkerBigViewHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public ThinkerBigViewHolder(View view, PmiGridAdapter pmiGridAdapter) {
        super(view);
        view.setOnClickListener(new ItemClickListener2(this, pmiGridAdapter, view, 22));
    }

    @Override
    public void bind(ListItem listItem, int position, FooterAdapter footerAdapter) {
        PMI0700 pmi = (PMI0700) listItem;
        ImageView imageView = (ImageView) findView(R.id.pmi_0700_back);
        TextView textView = (TextView) findView(R.id.pmi_0700_text);
        // getCODE() must be non-null, because a switch on a null String throws
        // NullPointerException. The titles match those in ThinkerViewHolder code for code, so a
        // category shows the same name in both tile sizes.
        String code = pmi.getCODE();
        switch (code) {
            case "A":
                textView.setText("文学艺术");
                textView.setTextColor(Color.parseColor("#964951"));
                // The corner radius is the pixel value that DensityUtils.dp2px returns for 5dp in
                // this view's context. The second argument, 0, of RoundedCornersTransformation is
                // the margin, so the image is rounded with no inset. For example, code A shows
                // 文学艺术 (literature and art) in its own color over icon_thinker_big_a.
                Glide.with(imageView).load(R.drawable.icon_thinker_big_a).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "B":
                textView.setText("历史传记");
                textView.setTextColor(Color.parseColor("#6D5938"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_b).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "C":
                textView.setText("常识科普");
                textView.setTextColor(Color.parseColor("#065564"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_c).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "D":
                textView.setText("思想文化");
                textView.setTextColor(Color.parseColor("#8C4E15"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_d).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "E":
                textView.setText("生活休闲");
                textView.setTextColor(Color.parseColor("#244475"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_e).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "F":
                textView.setText("职场攻略");
                textView.setTextColor(Color.parseColor("#2A488E"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_f).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "G":
                textView.setText("孕产早教");
                textView.setTextColor(Color.parseColor("#AC1E5A"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_g).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "H":
                textView.setText("健康保健");
                textView.setTextColor(Color.parseColor("#1C7023"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_h).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "I":
                textView.setText("财富创业");
                textView.setTextColor(Color.parseColor("#BA2101"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_i).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            case "J":
                textView.setText("IT互联网");
                textView.setTextColor(Color.parseColor("#5FEEFF"));
                Glide.with(imageView).load(R.drawable.icon_thinker_big_j).apply(new ImageOptions().transform(new RoundedCornersTransformation(DensityUtils.dp2px(imageView.getContext(), 5.0f), 0), true)).into(imageView);
                break;
            // An unknown code leaves the text, color and image as the previous item bound to this
            // recycled holder set them.
            default:
                break;
        }
    }
}
