/*
 * Binds one downloaded audio album row: cover image, name, episode count and total size, plus
 * either a delete button or a selection check mark depending on the adapter's mode. The
 * constructor wires the row and its delete button once, to listeners given this holder and the
 * adapter. bind then reads the adapter's selectedIndex and selectedItems each time a row is shown.
 */
package reader.ui.holder;

import adapter.FooterAdapter;

import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.audio.callbacks.ClickDispatcher;

import audio.dialog.ItemClickListener;
import audio.download.AudioChapterAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADE.ADE0100;

import image.ImageLoader;

import image.ImageOptions;

import common.ImageUtils;

import java.util.Locale;

import model.ListItem;

import holder.BaseViewHolder;

public class AlbumHolder extends BaseViewHolder {
    public static final int DEFAULT_MODE = 0;
    /**
     * Placeholder options are built once per holder and applied to every cover load.
     */
    public final ImageOptions defaultCover;

    public AlbumHolder(View itemView, AudioChapterAdapter adapter) {
        super(itemView);
        defaultCover = ImageUtils.placeholderOptions(R.drawable.default_cover);
        itemView.setOnClickListener(new ItemClickListener(this, adapter, 2));
        findView(R.id.ade_0100_delete).setOnClickListener(new ClickDispatcher(this, adapter, 2));
    }

    @Override
    public void bind(ListItem listItem, int listPos, FooterAdapter adapter) {
        ADE0100 item = (ADE0100) listItem;
        AudioChapterAdapter album = (AudioChapterAdapter) adapter;

        AppCompatImageView cover = (AppCompatImageView) findView(R.id.ade_0100_icon);
        AppCompatTextView name = (AppCompatTextView) findView(R.id.ade_0100_name);
        AppCompatTextView nums = (AppCompatTextView) findView(R.id.ade_0100_nums);
        AppCompatTextView size = (AppCompatTextView) findView(R.id.ade_0100_size);
        AppCompatImageView opts = (AppCompatImageView) findView(R.id.ade_0100_opts);
        AppCompatImageView dele = (AppCompatImageView) findView(R.id.ade_0100_delete);

        // The request manager is tied to the cover view, and the cover is looked up by the album's
        // parent code, which fills both the key and the id query value.
        RequestManager requestManager = Glide.with(cover);
        String parentCode = item.getParentCode();
        ImageLoader.load(parentCode, "id", "https://media.xinghe.example/", "api/image/vbimage?id=", parentCode, requestManager).apply(defaultCover).into(cover);

        name.setText(item.getParentName());

        // A count of 12 displays as "12集".
        nums.setText(String.format(Locale.getDefault(), "%d集", item.getCount()));

        String sizeFile = Formatter.formatFileSize(size.getContext(), item.getSize());
        size.setText(String.format(Locale.getDefault(), "共 %s", sizeFile));

        // 0: normal mode with delete button, 1: selection mode with check marks
        switch (album.selectedIndex) {
            // A mode other than 0 or 1 changes neither view, leaving whatever visibility this
            // recycled holder had from the item it showed before.
            case DEFAULT_MODE:
                opts.setVisibility(View.GONE);
                dele.setVisibility(View.VISIBLE);
                break;
            // Whether a row shows as checked comes from contains on selectedItems, so ADE0100's
            // equals decides which rows match.
            case 1:
                opts.setVisibility(View.VISIBLE);
                dele.setVisibility(View.GONE);
                int checkMark = album.selectedItems.contains(item) ? R.drawable.icon_audio_album_circle_c : R.drawable.icon_audio_album_circle_n;
                opts.setImageResource(checkMark);
                break;
        }
    }
}
