/*
 * Feeds a list widget with rows for followed authors held in the public items list. getView
 * inflates a row only when no recycled view is given and stores its ViewHolder in the view's tag,
 * then reuses it on later calls. It fills the name, profession, counts and a circle-cropped avatar
 * from the COR0002 at that position. The image options are built once in the constructor and
 * shared by every row.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.drarorel.reader.bean.COR.COR0002;

import app.ui.list.CommonUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

public class FocusAuthorListAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public final ImageOptions imageOptions;
    public List<COR0002> items;

    public FocusAuthorListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageOptions = new ImageOptions().circleCrop().placeholder(R.drawable.corpus_author_icon);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before items is assigned.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled view carries the holder set in this branch, since this is where rows are
        // created.
        if (view == null) {
            view = inflater.inflate(R.layout.item_lv_focus_author, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        COR0002 item = items.get(position);
        holder.mNameText.setText(item.getNickName());
        // An empty or null profession hides its text view. The else branch must make it visible
        // again because a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.getProfession())) {
            holder.mProfText.setVisibility(View.GONE);
        } else {
            holder.mProfText.setText(item.getProfession());
            holder.mProfText.setVisibility(View.VISIBLE);
        }
        // The three counts are formatted as integers with the device locale; counts 3, 12 and 40
        // appear in that order in the fixed text.
        String format = String.format(Locale.getDefault(), "作品 %d 部    |    关注 %d    |    粉丝 %d",
                item.getCorpusCount(), item.getConcernCount(), item.getFansCount());
        holder.mArtiText.setText(format);
        // The avatar request is built from the avatar value and fixed URL parts, then loaded with
        // the shared circle-crop options into the icon view.
        RequestManager requestManager = Glide.with(context);
        String avatar = item.getAvatar();
        CommonUtils.requestUrl(avatar, "img", "https://api.example/", "m013/p/api/face?img=", avatar,
                "&source=bianke&width=300&height=300", requestManager).apply(imageOptions).into(holder.mIconView);
        return view;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_icon_item_lv_focus_author)
        public ImageView mIconView;
        @BindView(R.id.iv_iden_item_lv_focus_author)
        public ImageView mIdenView;
        @BindView(R.id.tv_name_item_lv_focus_author)
        public TextView mNameText;
        @BindView(R.id.tv_prof_item_lv_focus_author)
        public TextView mProfText;
        @BindView(R.id.tv_arti_item_lv_focus_author)
        public TextView mArtiText;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
