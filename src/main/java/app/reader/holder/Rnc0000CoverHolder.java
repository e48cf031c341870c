/*
 * Binds an RNC0000 note collection row: a bundled cover icon picked from the category code, the
 * file name, a note count and the last update date. A row click is passed to the ItemClickListener
 * from audio.dialog with type 20, not to this package's ItemClickListener.
 */
package app.reader.holder;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.RNC.RNC0000;
import com.makeramen.roundedimageview.RoundedImageView;

import adapter.FooterAdapter;
import holder.BaseViewHolder;
import audio.dialog.ItemClickListener;
import model.ListItem;
import app.adapter2.RncResultAdapter;
import app.util2.DateUtils;
import app.util.AppUtils;

public class Rnc0000CoverHolder extends BaseViewHolder {
    public static final int viewType = 0;

    public Rnc0000CoverHolder(View itemView, RncResultAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 20));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter rawAdapter) {
        RNC0000 data = (RNC0000) item;
        RncResultAdapter adapter = (RncResultAdapter) rawAdapter;

        TextView date = (TextView) findView(R.id.date);
        TextView title = (TextView) findView(butterknife.R.id.title);
        TextView num = (TextView) findView(R.id.num);
        RoundedImageView cover = (RoundedImageView) findView(R.id.cover);

        // Categories 201, 202 and 203 select their own icons. A blank, unparsable or other numeric
        // category gets the share-paper icon, the same mapping the NDL0100 holder applies to its
        // type-1 rows.
        if (!AppUtils.isBlank(data.getCate())) {
            try {
                switch (Integer.parseInt(data.getCate())) {
                    default:
                        Glide.with(cover)
                                .load(R.drawable.icon_note_share_paper)
                                .into(cover);
                        break;
                    case 201:
                        Glide.with(cover)
                                .load(R.drawable.icon_note_jou)
                                .into(cover);
                        break;
                    case 202:
                        Glide.with(cover)
                                .load(R.drawable.icon_note_new)
                                .into(cover);
                        break;
                    case 203:
                        Glide.with(cover)
                                .load(R.drawable.icon_note_con)
                                .into(cover);
                        break;
                }
            } catch (Exception e) {
                Glide.with(cover)
                        .load(R.drawable.icon_note_share_paper)
                        .into(cover);
            }
        } else Glide.with(cover)
                .load(R.drawable.icon_note_share_paper)
                .into(cover);

        title.setText(data.getFilename());
        num.setText(AppUtils.formatLocale("共%d条笔记", data.getAndroidcount()));
        // A missing update time clears the date, so a recycled row never shows another item's
        // date; otherwise the getTime value is printed as yyyy-MM-dd.
        if (null != data.getUpdatetime())
            date.setText(DateUtils.format(data.getUpdatetime().getTime(), "yyyy-MM-dd"));
        else date.setText("");
    }
}
