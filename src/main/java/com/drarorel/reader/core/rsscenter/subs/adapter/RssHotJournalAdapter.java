/*
 * Shows at most six journals, each as a name with a cover picture loaded by Glide. getView
 * assembles the cover address from the journal's code, year and period. It applies placeholder
 * options built from the default_cover drawable to each load.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import common.ImageUtils;
import util.StringUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.TEM.JournalChannelMoreBean;

import app.ui.list.CommonUtils;

import java.util.List;

import image.ImageOptions;

public class RssHotJournalAdapter extends BaseAdapter {

    public Context context;
    public List<JournalChannelMoreBean> journals;
    public LayoutInflater inflater;
    /**
     * Built once in the constructor and reused for every cover request.
     */
    public final ImageOptions defaultCover;

    public RssHotJournalAdapter(Context context, List<JournalChannelMoreBean> journals) {
        this.journals = journals;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
    }

    @Override
    public int getCount() {
        // Caps rows at six: ten journals still show six, three show three, and a null list shows
        // none.
        return journals == null ? 0 : Math.min(journals.size(), 6);
    }

    @Override
    public Object getItem(int position) {
        // Every row gives a null item and id 0, so callers cannot select rows by item or id
        // through this adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_home_magazine, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        JournalChannelMoreBean data = journals.get(position);
        holder.mTextView.setText(data.getName());

        final String coverUrl;
        final String root = "http://journal-covers.example/CJFD/big/";
        RequestManager manager = Glide.with(context);
        String base_code = data.getCode();
        String base_year = data.getYear();
        String base_period = data.getPeriod();

        // There are three cases. Without a code the address is empty. With a code but a missing
        // year or period, the code alone is joined with the root and .jpg. With all three, root,
        // code, a slash, code and year are joined, then period and .jpg are appended.
        if (base_code == null) {
            coverUrl = "";
        } else if (base_year == null || base_period == null) {
            coverUrl = ImageUtils.buildImageUrl(root, base_code, ".jpg");
        } else {
            coverUrl = StringUtil.concat(CommonUtils.buildCharString(root, base_code, '/', base_code, base_year), base_period, ".jpg");
        }

        // Glide.with(context) is called on every bind, and the same defaultCover options go on
        // each request.
        manager.load(coverUrl).apply(defaultCover).into(holder.mImageView);
        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.module_magazine_cover)
        public ImageView mImageView;
        @BindView(R.id.module_magazine_name)
        public TextView mTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
