/*
 * Binds a magazine tile: its name and a cover image whose URL is derived from the magazine code
 * and latest period. Clicks go to the handler attached once in the constructor.
 */
package app.hmi.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI1000;

import adapter.FooterAdapter;
import app.detail2.ItemClickHandler;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class MagazineHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public MagazineHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Shown during loading and reused across binds.
        placeholder = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickHandler(this, adapter, itemView, 12));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        HMI1000 hmi = (HMI1000) data;
        ((AppCompatTextView) findView(R.id.him_1000_title)).setText(hmi.getMagaName());
        AppCompatImageView image = (AppCompatImageView) findView(R.id.him_1000_cover);
        RequestManager manager = Glide.with(image.getContext());
        String magaCode = hmi.getMagaCode();
        // Example: code "ABCD" with period "2020" loads .../CJFD/big/ABCD/ABCD2020.jpg, a null
        // period loads .../CJFD/big/ABCD.jpg, and a null code loads an empty string.
        String latestPeriod = hmi.getLatestPeriod();
        // cover of the latest period when known, otherwise the magazine's own cover
        manager.load(magaCode == null ? ""
                : latestPeriod == null ? "http://covers.example/CJFD/big/" + magaCode + ".jpg"
                : "http://covers.example/CJFD/big/" + magaCode + '/' + magaCode + latestPeriod + ".jpg")
                .apply(placeholder).into(image);
    }
}
