/*
 * Shows followed authors in a GridView as cells with a round avatar and a nickname, limited to
 * what fits in one row. The grid passed to the constructor is kept so that getCount can cap the
 * authors list at the grid's column count. getView recycles cells through a ViewHolder in the tag
 * and loads each avatar with Glide, using circle-crop options built once.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0002;

import app.ui.list.CommonUtils;

import java.util.List;

import image.ImageOptions;

public class FocusAuthorAdapter extends BaseAdapter {
    public Context context;
    public GridView gridView;
    public LayoutInflater inflater;
    public final ImageOptions requestOptions;
    /**
     * The caller assigns this list. While it is null, getCount reports no cells.
     */
    public List<COR0002> authors;

    public FocusAuthorAdapter(Context context, GridView gridView) {
        this.context = context;
        this.gridView = gridView;
        inflater = LayoutInflater.from(context);
        // Every avatar is cropped to a circle, and the author placeholder shows while loading.
        requestOptions = new ImageOptions()
                .circleCrop().placeholder(R.drawable.corpus_author_icon);
    }

    // Shows at most one row of the grid
    @Override
    public int getCount() {
        // For example, 4 columns and 10 authors give 4 cells, and 2 authors give 2 cells. A null
        // grid or list gives 0.
        return (this.gridView == null || this.authors == null) ? 0
                : Math.min(this.gridView.getNumColumns(), this.authors.size());
    }

    @Override
    public Object getItem(int position) {
        // Positions stay below authors.size() because getCount takes the minimum with it.
        return this.authors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when there is none to recycle, and its holder stays in the
        // tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gv_focus_author, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        COR0002 author = this.authors.get(position);
        // The nickname is set on every bind, because a recycled cell still shows the previous
        // author.
        holder.mNameText.setText(author.getNickName());
        RequestManager avatarRequest = Glide.with(this.context);
        String avatar = author.getAvatar();
        // The avatar value, fixed URL pieces and the Glide manager go to CommonUtils.requestUrl,
        // and the result loads into the circular icon.
        CommonUtils.requestUrl(avatar, "img", "https://media.example/",
                "m013/p/api/face?img=", avatar, "&source=bianke&width=300&height=300", avatarRequest)
                .apply(requestOptions)
                .into(holder.mIconView);
        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_icon_item_gv_focus_author)
        public ImageView mIconView;
        @BindView(R.id.iv_iden_item_gv_focus_author)
        public ImageView mIdenView;
        @BindView(R.id.tv_name_item_gv_focus_author)
        public TextView mNameText;

        /**
         * ButterKnife fills the three annotated fields through the matching ViewBinding class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
