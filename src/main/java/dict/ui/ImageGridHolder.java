/*
 * Shows an entry row that has pictures: the title and snapshot with certain inline tags processed,
 * the character count, the source book and a grid of images. The constructor makes one
 * ImageGridAdapter per holder, with center-crop, rounded-corner and cross-fade options. Each bind
 * either hides the grid, or gives that adapter a new list of images parsed from JSON and tells the
 * grid to redraw.
 */
package dict.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import audio.dialog.ItemClickListener;
import app.dictionary.adapter.DictionaryEntryAdapter;
import app.dictionary.adapter.ImageGridAdapter;
import app.util.AppUtils;
import app.util2.DensityUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.alibaba.fastjson.JSON;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DEU.DEU0600;
import com.drarorel.reader.bean.DEU.DEU0601;
import com.lanvarix.nine.library.NineGridView;

import model.ListItem;
import holder.BaseViewHolder;

import adapter.FooterAdapter;

public class ImageGridHolder extends BaseViewHolder {

    public static final int stateFlag = 0;

    /**
     * Each pattern matches a whole span, sup or sub element whose text has no "<". For example,
     * "<span class=a>x</span>" matches in full, but a tag nested inside another does not match.
     * The patterns are passed with an empty replacement to DensityUtils.replacePatterns.
     */
    public String[] tagPatterns = {"<span([^<]*)</span>", "<sup>([^<]*)</sup>",
            "<sub>([^<]*)</sub>"
    };

    public ImageGridHolder(View itemView, final DictionaryEntryAdapter adapter) {
        super(itemView);
        DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade();
        BaseRequestOptions<RequestOptions> builder = new RequestOptions();
        // The image is center-cropped first and then given 20-pixel rounded corners, so the
        // corners fall on the final cropped shape.
        RequestOptions options = builder.transform(new MultiTransformation<>(new Transformation[]{new CenterCrop(), new RoundedCorners(20)}));
        NineGridView gridView = findView(R.id.deu_0600_image);
        gridView.setAdapter(new ImageGridAdapter(gridView, options, transition));
        gridView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
            @Override
            public void onImageClick(int index, View view) {
            }
        });
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 9));
    }

    @Override
    public void bind(ListItem item, int pos, FooterAdapter mAdapter) {
        DEU0600 image = (DEU0600) item;
        DictionaryEntryAdapter adapter = (DictionaryEntryAdapter) mAdapter;
        TextView title = findView(R.id.deu_0600_title);
        TextView text = findView(R.id.deu_0600_text);
        TextView textNum = findView(R.id.deu_0600_text_num);
        TextView source = findView(R.id.deu_0600_source);
        // The title and the snapshot both go through the same tag patterns before being shown.
        AppUtils.setTextOrEmpty(title, DensityUtils.replacePatterns(image.getEntryName(), tagPatterns, ""));
        AppUtils.setTextOrEmpty(text, DensityUtils.replacePatterns(image.getSnapshot(), tagPatterns, ""));
        AppUtils.setTextOrEmpty(textNum, image.getCharNum() + "字");
        AppUtils.setTextOrEmpty(source, "来源：" + image.getBookName());
        NineGridView gridView = findView(R.id.deu_0600_image);
        // The grid is hidden when picNum is null, empty, zero or negative. A picNum that is not a
        // number makes Integer.valueOf throw NumberFormatException. The early return leaves the
        // adapter's earlier images in place but hidden.
        if (TextUtils.isEmpty(image.getPicNum()) || Integer.valueOf(image.getPicNum()) <= 0) {
            gridView.setVisibility(View.GONE);
            return;
        }

        gridView.setVisibility(View.VISIBLE);
        // The adapter is read back from the grid, so this relies on the constructor having
        // installed an ImageGridAdapter.
        ImageGridAdapter imageAdapter = (ImageGridAdapter) gridView.getAdapter();
        // getImages holds a JSON array, which is parsed into DEU0601 objects. notifyDataSetChanged
        // is then needed so that the grid lays out the new list.
        imageAdapter.images = JSON.parseArray(image.getImages(), DEU0601.class);
        imageAdapter.gridView.notifyDataSetChanged();
    }

}
