/*
 * Shows a DDE0500 row with a title, an author and a cover image loaded through Glide. The title
 * joins the proper title and the volume title. The cover request is built from the book id and
 * given the holder's placeholder options before it is loaded into the image view.
 */
package app.holder5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.DDE.DDE0500;

import app.detail2.ItemClickHandler;
import holder.BaseViewHolder;
import adapter.FooterAdapter;
import image.ImageLoader;
import model.ListItem;
import common.ImageUtils;
import app.util.AppUtils;
import app.adapter4.DdeItemAdapter;
import image.ImageOptions;

public class Dde0500Holder extends BaseViewHolder {

    public static final int viewType = 0;

    /**
     * Built once per holder from the default_cover resource and reused by every bind of this
     * holder.
     */
    public final ImageOptions defaultCover = ImageUtils.placeholderOptions(R.mipmap.default_cover);

    public Dde0500Holder(View itemView, DdeItemAdapter callBack) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickHandler(this, callBack, itemView, 5));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter outerAdapter) {
        DDE0500 bean = (DDE0500) item;
        DdeItemAdapter adapter = (DdeItemAdapter) outerAdapter;
        TextView title = (TextView) findView(R.id.dde_0500_title);
        TextView author = (TextView) findView(R.id.dde_0500_author);
        ImageView cover = (ImageView) findView(R.id.dde_0500_cover);
        author.setText(bean.getAUTHOR());
        // TITLE_PROPER and TITLE_VOL are passed to joinWithBullet as two separate parts rather
        // than being concatenated here.
        title.setText(AppUtils.joinWithBullet(bean.getTITLE_PROPER(), bean.getTITLE_VOL()));
        // Glide.with(cover) ties the request to the image view's lifecycle, and into(cover)
        // replaces any load started for the item previously bound to this recycled view.
        RequestManager requestBuild = Glide.with(cover);
        String BookId = bean.getBOOK_ID();
        ImageLoader.load(BookId, "code", "https://images.reader.example/crfdpic/small/", BookId, "fm_small.jpg", requestBuild).apply(defaultCover).into(cover);
    }
}
