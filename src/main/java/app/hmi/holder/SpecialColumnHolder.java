/*
 * Binds a special-column tile from its sort code: some codes set a text image and an icon image as
 * a pair, while others load a single column picture into the icon view. Its click listener is
 * given the item view's context rather than the view itself.
 */
package app.hmi.holder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI0900;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener3;
import app.hmi.HmiAdapter;
import common.ImageUtils;
import image.ImageOptions;
import model.ListItem;
import holder.BaseViewHolder;

public class SpecialColumnHolder extends BaseViewHolder {

    public static final int TYPE = 0;
    public final ImageOptions placeholder;

    public SpecialColumnHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Shown while a column picture loads through Glide.
        placeholder = ImageUtils.placeholderOptions(R.drawable.cover_comm_special);
        Context context = itemView.getContext();
        itemView.setOnClickListener(new ItemClickListener3(this, adapter, context, 14));
    }

    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {
        // Each stays zero unless the sort matches; zero works as "unset" because no resource id is
        // zero.
        int startR = 0;
        int textR = 0;
        int iconR = 0;
        AppCompatImageView text = (AppCompatImageView) findView(R.id.hmi_0900_text);
        AppCompatImageView image = (AppCompatImageView) findView(R.id.him_0900_icon);
        // Sorts 2 to 5 fill the text and icon pair; sorts 6 and 7 fill only startR.
        switch (((HMI0900) data).getSort()) {
            case 2:
                textR = R.drawable.icon_home_press_free_txt;
                iconR = R.drawable.icon_home_press_free_ctx;
                break;
            case 3:
                textR = R.drawable.icon_home_press_new_txt;
                iconR = R.drawable.icon_home_press_new_ctx;
                break;
            case 4:
                textR = R.drawable.icon_home_books_good_txt;
                iconR = R.drawable.icon_home_books_good_ctx;
                break;
            case 5:
                textR = R.drawable.icon_home_books_well_txt;
                iconR = R.drawable.icon_home_books_well_ctx;
                break;
            case 6:
                startR = R.drawable.icon_home_column_6;
                break;
            case 7:
                startR = R.drawable.icon_home_column_7;
                break;
        }
        // startR is checked first; sorts outside 2 to 7 change neither view, so a reused view
        // keeps its previous images.
        if (startR != 0) {
            Glide.with(image).load(startR).apply(placeholder).into(image);
        } else if (textR != 0) {
            // These two images are set directly, without Glide or the placeholder.
            text.setImageResource(textR);
            image.setImageResource(iconR);
        }
    }
}
