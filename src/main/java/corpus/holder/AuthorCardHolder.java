/*
 * Binds an author summary card: it fills the name, work unit, profession and three count labels
 * from the item, then starts two Glide loads of the same avatar URL. One load is circle-cropped
 * into the round icon and the other is blurred into the background image. The round load reports
 * back through an inner listener that toggles two badge views of this same holder. The constructor
 * keeps no adapter reference and sets no click handler, so the card only displays data.
 */
package corpus.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.CAD.CAD0100;

import de.hdodenhof.circleimageview.CircleImageView;

import adapter.FooterAdapter;
import app.corpus.CadAdapter;
import com.bumptech.glide.load.DataSource;
import app.util.AppUtils;
import com.bumptech.glide.load.engine.GlideException;
import jp.wasabeef.glide.transformations.BlurTransformation;
import image.ImageOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import model.ListItem;
import holder.BaseViewHolder;

public class AuthorCardHolder extends BaseViewHolder {
    /**
     * There is one listener per holder. Because it is an inner class, its callbacks call this
     * holder's findView, so they change the badge views of whichever row this holder is bound to
     * at that moment.
     */
    public AvatarLoadListener avatarListener = new AvatarLoadListener();
    public ImageOptions avatarOptions = new ImageOptions().circleCrop().placeholder(R.drawable.corpus_author_icon);

    /**
     * Blur radius is 25 with downsampling 3. The same drawable serves as the placeholder while
     * loading and as the error image, so the background always shows an image.
     */
    public ImageOptions blurOptions = ImageOptions.bitmapTransform(new BlurTransformation(25, 3))
            .placeholder(R.drawable.corpus_author_icon_blurbg)
            .error(R.drawable.corpus_author_icon_blurbg);

    public AuthorCardHolder(View itemView, CadAdapter dispatcher) {
        super(itemView);
    }

    /**
     * 绑定
     */
    @Override
    public void bind(final ListItem entity,
                     int position,
                     FooterAdapter adapter) {
        CAD0100 item = (CAD0100) entity;
        CadAdapter dispatcher = (CadAdapter) adapter;
        ImageView bgIcon = (ImageView) findView(R.id.cad_0100_icon_blur_bg);
        CircleImageView icon = (CircleImageView) findView(R.id.cad_0100_icon);
        TextView titleName = (TextView) findView(R.id.cad_0100_name);
        TextView titleWorkUnit = (TextView) findView(R.id.cad_0100_workunit);
        TextView titleWork = (TextView) findView(R.id.cad_0100_work);
        TextView workNum = (TextView) findView(R.id.cad_0100_works_num);
        TextView readNum = (TextView) findView(R.id.corpus_author_read_num);
        TextView accessNum = (TextView) findView(R.id.cad_0100_access_num);
        View verLine = findView(R.id.cad_0100_workunit_midline);

        titleName.setText(item.getNickName());
        // A null work unit or profession is shown as an empty string.
        titleWorkUnit.setText(item.getWorkUnit() == null ? "" : item.getWorkUnit());
        titleWork.setText(item.getProfession() != null ? item.getProfession() : "");
        // The divider between work unit and profession shows only when both are non-null, so an
        // empty but non-null string still shows it.
        verLine.setVisibility((item.getWorkUnit() != null && item.getProfession() != null) ? View.VISIBLE : View.GONE);
        // Each count gets a unit suffix through AppUtils.formatLocale; for example, a corpus count
        // of 12 yields "12 本".
        workNum.setText(AppUtils.formatLocale("%s 本", item.getCorpusCount()));
        readNum.setText(AppUtils.formatLocale("%s 次", item.getCorpusReadCount()));
        accessNum.setText(AppUtils.formatLocale("%s 人", item.getViewsCount()));
        RequestBuilder<Drawable> avatarRequest = Glide.with(icon)
                .load("https://api.reader.example/m013/p/api/face?img=" + item.getAvatar()
                        + "&source=bianke&width=300&height=300")
                .apply(avatarOptions);
        // The listener is attached before into(), which is the call that starts the request.
        avatarRequest.listener(avatarListener);
        avatarRequest.into(icon);
        // This is a separate request on the same URL, so the blurred and round images are loaded
        // with their own options and cached independently.
        Glide.with(bgIcon)
                .load("https://api.reader.example/m013/p/api/face?img=" + item.getAvatar()
                        + "&source=bianke&width=300&height=300")
                .apply(blurOptions)
                .into(bgIcon);
    }

    public class AvatarLoadListener implements RequestListener<Drawable> {
        /**
         * Both callbacks do the same thing: they hide the edge view and show the sign view whether
         * or not the avatar loaded.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            findView(R.id.cad_0100_icon_edge).setVisibility(View.INVISIBLE);
            findView(R.id.cad_0100_icon_v_sign).setVisibility(View.VISIBLE);
            // Returning false lets Glide go on to set the error drawable or placeholder on the
            // target itself.
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            findView(R.id.cad_0100_icon_edge).setVisibility(View.INVISIBLE);
            findView(R.id.cad_0100_icon_v_sign).setVisibility(View.VISIBLE);
            // Returning false here lets Glide place the loaded drawable into the icon as usual.
            return false;
        }
    }
}
