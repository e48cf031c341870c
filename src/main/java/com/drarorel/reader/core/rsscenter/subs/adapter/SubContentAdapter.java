/*
 * Shows subject rows, each a name with a small icon loaded by Glide. CommonUtils.requestUrl builds
 * the icon request from the subject code and fixed address pieces. Placeholder options built from
 * the icon_sub_init image are then applied to it.
 */
package com.drarorel.reader.core.rsscenter.subs.adapter;

import common.ImageUtils;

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
import com.drarorel.reader.bean.TEM.SubjectBean;

import app.ui.list.CommonUtils;

import java.util.ArrayList;

import image.ImageOptions;

public class SubContentAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    /**
     * May be null, which gives zero rows. getItem and getView read it directly.
     */
    public ArrayList<SubjectBean> subjects;
    public final ImageOptions defaultCover;

    public SubContentAdapter(Context context, ArrayList<SubjectBean> subjects) {
        this.inflater = LayoutInflater.from(context);
        this.subjects = subjects;
        this.context = context;
        this.defaultCover = ImageUtils.placeholderOptions(R.mipmap.icon_sub_init);
    }

    @Override
    public int getCount() {
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_sub_content, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SubjectBean data = subjects.get(position);
        holder.nameView.setText(data.getName());
        RequestManager manager = Glide.with(context);
        String code = data.getCode();
        // The code is passed twice, together with the literal key "code", a base, a path and the
        // .png suffix. requestUrl returns the request that receives the placeholder options and
        // the target view.
        CommonUtils.requestUrl(code, "code", "https://subject-icons.example/", "subject/library/android/small/", code, ".png", manager).apply(defaultCover).into(holder.iconView);
        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.sub_content_name)
        public TextView nameView;
        @BindView(R.id.sub_content_icon)
        public ImageView iconView;

        /**
         * ButterKnife fills both fields from the matching _ViewBinding class.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
