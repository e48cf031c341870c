/*
 * Binds an entry row: casts the item to HMI2000, sets its book name and title texts and loads its
 * image path, appended to a fixed host prefix, into the cover with center crop. The click handler
 * is built once in the constructor from the holder, the adapter, the context and the code 17.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.HMI.HMI2000;

import adapter.FooterAdapter;
import app.detail2.ItemClickListener;
import app.hmi.HmiAdapter;
import holder.BaseViewHolder;
import util.StringUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import model.ListItem;
import com.bumptech.glide.request.RequestOptions;

public class HomeEntryHolder extends BaseViewHolder {
    public static final int defaultType = 0;
    public final RequestOptions coverOptions = new RequestOptions().transform(new CenterCrop()).placeholder(R.drawable.cover_home_entry);

    public HomeEntryHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ItemClickListener(HomeEntryHolder.this, adapter, itemView.getContext(), 17));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter lister) {
        HMI2000 bean = (HMI2000) item;
        HmiAdapter adapter = ((HmiAdapter) lister);

        ImageView cover = (ImageView) findView(R.id.him_2000_cover);
        TextView entry = (TextView) findView(R.id.him_2000_entry);
        TextView book = (TextView) findView(R.id.him_2000_book);

        book.setText(bean.getBookName());
        entry.setText(bean.getTitle());
        // Glide is keyed to the cover view's context, and the placeholder fills the view until the
        // image arrives.
        Glide.with(cover.getContext()).load(StringUtil.newBuilder("http://vipcard.reader.example/crfdimages").append(bean.getImages()).toString()).apply(coverOptions).into(cover);
    }
}
