/*
 * Feeds a list widget with one row for each media entry in mediaList. Each row shows a 1-based
 * order number, a cover image, a type icon, the title, a type label and a formatted duration.
 * Every type-dependent choice keys off getMType() == 0. Rows are recycled: the ViewHolder goes
 * into the view's tag when the row is inflated and is read back when the view is reused.
 */
package com.drarorel.reader.core.corpus.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0412;

import app.util2.DensityUtils;
import util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

public class CorpusCatalogMediaListAdapter extends BaseAdapter {
    public Context context;
    public final LayoutInflater inflater;
    public final RequestOptions placeholder;
    /**
     * Used only to build the cover URL for entries whose type is not 0.
     */
    public String corpusId;
    /**
     * Set by callers, and getCount treats null as empty.
     */
    public List<COR0412> mediaList;

    public static class ViewHolder {
        @BindView(R.id.media_image)
        public ImageView image;
        @BindView(R.id.media_image_type)
        public ImageView image_type;
        @BindView(R.id.media_order_num)
        public TextView order_num;
        @BindView(R.id.media_play)
        public ImageView play;

        @BindView(R.id.media_name)
        public TextView name;
        @BindView(R.id.media_format)
        public TextView format;
        @BindView(R.id.media_duration)
        public TextView duration;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public CorpusCatalogMediaListAdapter(Context context, String corpusId) {
        this.context = context;
        this.corpusId = corpusId;
        this.inflater = LayoutInflater.from(context);
        this.placeholder = StringUtil.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public int getCount() {
        // Because getCount is 0 while mediaList is null, the list never asks getItem or getView
        // for a position then.
        return this.mediaList == null ? 0 : this.mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an entry when the list contents change.
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.item_corpus_catalog_media, parent, false);
            holder = new ViewHolder(convertView);
            // The tag keeps the holder with the view, so recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        COR0412 cor0006 = this.mediaList.get(position);
        holder.image_type.setImageResource(cor0006.getMType() == 0 ? R.drawable.corpus_media_video : R.drawable.corpus_media_audio);
        holder.image.setBackgroundResource(cor0006.getMType() == 0 ? R.drawable.corpus_media_video_bg : R.drawable.corpus_media_audio_bg);
        // Type 0 loads the entry's own cover URL. Any other type loads a fixed 500x300 endpoint
        // built from this adapter's corpusId, so all such rows show the same image.
        Glide.with(this.context).load(cor0006.getMType() == 0 ? cor0006.getCoverImageUrl() : StringUtil.concat("https://media.example/", "m013/e/home/corpuspic?id=", this.corpusId, "&width=500&height=300")).apply(this.placeholder).into(holder.image);
        // DensityUtils.formatTime turns getCloudDuration into the shown duration text.
        holder.duration.setText(DensityUtils.formatTime(cor0006.getCloudDuration()));
        holder.name.setText(cor0006.getMediaTitle());
        holder.format.setText(String.format(Locale.getDefault(), "%s", new Object[]{cor0006.getMType() == 0 ? "视频" : "音频"}));
        holder.format.setTextColor(this.context.getResources().getColor(cor0006.getMType() == 0 ? R.color.c0bba9f : R.color.cff8000));
        holder.format.setBackgroundResource(cor0006.getMType() == 0 ? R.drawable.background_corpus_media_video : R.drawable.background_corpus_media_audio);
        // Both format calls just turn position + 1 into a string, so row 0 shows 1 and row 9 shows
        // 10.
        holder.order_num.setText(String.format(Locale.getDefault(), "%s", new Object[]{String.format(Locale.getDefault(), "%s", new Object[]{Integer.valueOf(position + 1)})}));
        return convertView;
    }
}
