/*
 * Lists corpus media entries in a RecyclerView, numbered from 1, and styles each row as video
 * (type 0) or audio (any other type) through its background, icon and format colour. Cover images
 * load through Glide with a shared placeholder. Video rows use the entry's own cover URL, and type
 * 1 rows use a URL built from the adapter's code. The row whose media id matches selectedMedia
 * shows play child 1, and the others show child 0. Clicks go to one shared listener, which reads
 * the row position from the view tag.
 */
package app.media;

import common.ImageUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.COR.COR0412;

import app.util2.DensityUtils;

import java.util.List;
import java.util.Locale;

import image.ImageOptions;

public class CorpusMediaAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Compared by media id, not by reference, so another object with the same id still counts as
     * selected; changing it does not refresh rows by itself.
     */
    public COR0412 selectedMedia;
    /**
     * Built once in each constructor and reused for every Glide request.
     */
    public final ImageOptions placeholder;
    public List<COR0412> medias;
    /**
     * Assigned in onCreateViewHolder from the parent, so binding relies on a holder having been
     * created first, which RecyclerView does before any bind.
     */
    public Context context;
    /**
     * Set only by the two-argument constructor; used in the type 1 image URL.
     */
    public String code;
    /**
     * Assigned directly; while it is null, clicks do nothing.
     */
    public OnItemClickListener listener = null;

    public CorpusMediaAdapter(List<COR0412> corpusMedias) {
        medias = corpusMedias;
        placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    public CorpusMediaAdapter(String code, List<COR0412> corpusMedias) {
        medias = corpusMedias;
        this.code = code;
        placeholder = ImageUtils.placeholderOptions(R.drawable.corpus_wait_icon);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return medias == null ? 0 : medias.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        COR0412 media = medias.get(position);
        // The adapter position is stored as the tag so onClick can map the clicked row back to it;
        // it is rewritten on each bind because holders are recycled.
        holder.itemView.setTag(position);
        // Shown 1-based: position 0 displays "1".
        holder.orderNum.setText("" + (position + 1));
        // Type 0 counts as video; every other type, not only 1, gets the audio styling here and
        // below.
        holder.image.setBackgroundResource(media.getMType() == 0 ? R.drawable.corpus_media_video_bg : R.drawable.corpus_media_audio_bg);
        holder.imageType.setImageResource(media.getMType() == 0 ? R.drawable.corpus_media_video : R.drawable.corpus_media_audio);
        holder.name.setText(media.getMediaTitle());
        holder.format.setText(String.format(Locale.getDefault(), "", media.getMType() == 0 ? "" : ""));
        holder.format.setTextColor(context.getResources().getColor(media.getMType() == 0 ? R.color.c0bba9f : R.color.cff8000));
        holder.format.setBackgroundResource(media.getMType() == 0 ? R.drawable.background_corpus_media_video : R.drawable.background_corpus_media_audio);
        holder.duration.setText(DensityUtils.formatTime(media.getCloudDuration()));

        if (selectedMedia != null && selectedMedia.getMediaId() == media.getMediaId()) {
            if (holder.play != null) holder.play.setDisplayedChild(1);
        } else {
            if (holder.play != null) holder.play.setDisplayedChild(0);
        }

        int mType = media.getMType();
        // Only types 0 and 1 start an image load; other types leave the image view as it was.
        switch (mType) {
            case 0:
                RequestManager videoManager = Glide.with(context);
                videoManager.load(media.getCoverImageUrl()).apply(placeholder).into(holder.image);
                break;
            case 1:
                RequestManager audioManager = Glide.with(context);
                audioManager.load("https://media.example/m013" + "/e/home/corpuspic" + ("?id=" + code) + "&width=500&height=300").apply(placeholder).into(holder.image);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is unboxed to int; onBindViewHolder set it to the row's position.
        if (listener != null) listener.onItemClick(v, (int) v.getTag());
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_corpus_media, viewGroup, false);
        // The adapter itself listens to clicks on every row.
        itemView.setOnClickListener(this);
        return new MediaViewHolder(itemView);
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public TextView orderNum;
        public ImageView image;
        public ImageView imageType;
        public ViewAnimator play;
        public TextView name;
        public TextView format;
        public TextView duration;

        public MediaViewHolder(View itemView) {
            super(itemView);
            orderNum = itemView.findViewById(R.id.media_order_num);
            image = itemView.findViewById(R.id.media_image);
            imageType = itemView.findViewById(R.id.media_image_type);
            play = itemView.findViewById(R.id.media_play);
            name = itemView.findViewById(R.id.media_name);
            format = itemView.findViewById(R.id.media_format);
            duration = itemView.findViewById(R.id.media_duration);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
