/*
 * Binds a home-list banner row. Each bind loads the DHI1100 item's image id into the cover view
 * through ImageLoader and Glide, with a fixed banner drawable as placeholder. Taps go to an
 * ItemClickDispatcher built from this holder, the home adapter and code 13.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DHI.DHI1100;

import adapter.FooterAdapter;
import app.recycler.click.ItemClickDispatcher;
import common.ImageUtils;
import dictionary.home.DictionaryHomeAdapter;
import holder.BaseViewHolder;
import image.ImageOptions;
import model.ListItem;
import image.ImageLoader;

public class CoverBannerHolder extends BaseViewHolder
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * Built once per holder and reused on every bind, so each recycled row applies the same
     * placeholder options.
     */
    public final ImageOptions placeholderTransition = ImageUtils.placeholderOptions(R.drawable.cover_hand_book_banner);

    public CoverBannerHolder(View itemView, final DictionaryHomeAdapter dispatcher) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickDispatcher(this, dispatcher, 13));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        DHI1100 entry = (DHI1100) item;
        DictionaryHomeAdapter homeAdapter = (DictionaryHomeAdapter) adapter;
        ImageView imageView = (ImageView) findView(R.id.dhi_1100_cover);
        // The request manager is scoped to the image view, and Glide's into() on the same view
        // replaces that view's earlier request.
        RequestManager requestManager = Glide.with(imageView);
        String imageId = entry.getImageID();
        String basePath = "https://images.example/";
        String subPath = "api/image/manalpushimage?id=";
        ImageLoader.load(imageId, "id", basePath, subPath, imageId, requestManager).apply(placeholderTransition).into(imageView);
    }
}
