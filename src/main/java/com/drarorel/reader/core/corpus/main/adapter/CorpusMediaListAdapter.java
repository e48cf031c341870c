/*
 * Feeds an expandable list in which each group is a name from groupNames and its children are the
 * COR0412 items stored under that name in childrenMap. The constructor leaves both collections
 * null, and getGroupCount reports 0 until both are assigned. Rows reuse recycled views through
 * holders stored as view tags. Child rows switch icons, label, colors and cover source on whether
 * the media type is 0.
 */
package com.drarorel.reader.core.corpus.main.adapter;

import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0412;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import image.ImageOptions;

import app.util2.DensityUtils;

public class CorpusMediaListAdapter extends BaseExpandableListAdapter {

    /*------------------------------value区域------------------------------*/

    public HashMap<String, ArrayList<COR0412>> childrenMap;
    /**
     * This list sets the group order, and each entry is the key used to look up that group's
     * children in childrenMap.
     */
    public ArrayList<String> groupNames;

    public Context context;
    public String corpusCode;
    public LayoutInflater inflater;

    /**
     * The placeholder options are built once and shared by every Glide load in child rows.
     */
    public final ImageOptions waitIcon;

    /*------------------------------功能区域------------------------------*/

    public CorpusMediaListAdapter(Context context, String corpusCode) {
        this.context = context;
        this.corpusCode = corpusCode;
        this.inflater = LayoutInflater.from(context);
        this.waitIcon = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public COR0412 getChild(int groupPosition, int childPosition) {
        // A group name with no entry in childrenMap reports 0 children, so the list does not ask
        // for a child of that group.
        return childrenMap.get(groupNames.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within one group only, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A new row inflates the layout and keeps its holder in the view tag. A recycled row
        // reuses that holder, so every field must be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_content_corpus_list, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        COR0412 bean = getChild(groupPosition, childPosition);

        // The display number is 1-based: child position 0 shows "1".
        holder.num.setText(String.format(Locale.getDefault(), "%s", childPosition + 1));
        // mType 0 picks the video drawables, and any other value falls to the audio ones.
        holder.type.setImageResource(bean.getMType() == 0 ?
                R.drawable.corpus_media_video : R.drawable.corpus_media_audio);
        holder.image.setBackgroundResource(bean.getMType() == 0 ?
                R.drawable.corpus_media_video_bg : R.drawable.corpus_media_audio_bg);
        holder.duration.setText(DensityUtils.formatTime(bean.getCloudDuration()));
        holder.name.setText(bean.getMediaTitle());
        holder.format.setText(String.format(Locale.getDefault(), "%s",
                bean.getMType() == 0 ? "视频" : "音频"));
        holder.format.setTextColor(context.getResources()
                .getColor(bean.getMType() == 0 ? R.color.c0bba9f : R.color.cff8000));
        holder.format.setBackgroundResource(bean.getMType() == 0 ?
                R.drawable.background_corpus_media_video : R.drawable.background_corpus_media_audio);

        // The divider shows only under a group's last child. With 4 children, only position 3
        // shows it.
        holder.divide.setVisibility(childPosition == getChildrenCount(groupPosition) - 1 ?
                View.VISIBLE : View.GONE);

        // 视频使用自身封面，音频使用语料库封面
        Glide.with(context).load(bean.getMType() == 0 ?
                        bean.getCoverImageUrl()
                        : "https://corpus.example/m013/e/home/corpuspic?id=" + corpusCode + "&width=500&height=300")
                .apply(waitIcon)
                .into(holder.image);
        // The Glide request targets holder.image, which reused rows share, so each bind issues a
        // new load for the current item.
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing list for a name counts as 0 children.
        return childrenMap.get(groupNames.get(groupPosition)) == null ? 0 :
                childrenMap.get(groupNames.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_top_corpus_list, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.name.setText(groupNames.get(groupPosition));
        // This keyed tag sits apart from the plain tag holding the holder. The group position
        // therefore travels with the view without replacing the holder.
        convertView.setTag(R.layout.item_top_corpus_list, groupPosition);
        return convertView;
    }

    @Override
    public int getGroupCount() {
        // Returns 0 until both groupNames and childrenMap have been set.
        return groupNames == null || childrenMap == null ? 0 : groupNames.size();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the header's title view for reuse through the row's tag.
     */
    public static class GroupViewHolder {
        @BindView(R.id.item_corpus_list_name)
        public TextView name;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filled by its _ViewBinding class. layout and play are bound but not changed by getChildView.
     */
    public static class ChildViewHolder {
        @BindView(R.id.item_corpus_list_content_layout)
        public RelativeLayout layout;
        @BindView(R.id.item_corpus_list_content_num)
        public TextView num;
        @BindView(R.id.item_corpus_list_content_image)
        public ImageView image;
        @BindView(R.id.media_image_type)
        public ImageView type;
        @BindView(R.id.item_corpus_list_content_play)
        public ImageView play;
        @BindView(R.id.item_corpus_list_name)
        public TextView name;
        @BindView(R.id.item_corpus_list_content_format)
        public TextView format;
        @BindView(R.id.item_corpus_list_content_duration)
        public TextView duration;
        @BindView(R.id.item_corpus_list_content_divide)
        public View divide;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
