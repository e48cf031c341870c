package app.ui.audio;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADU.ADU0100;
import com.lanvarix.down.DownloadManager;

import adapter.FooterAdapter;
import app.audio.down.AudioAlbumAdapter;
import app.ui.click.ClickDispatcher;
import holder.BaseViewHolder;
import model.ListItem;

/**
 * One track on an album's download page: its name and size, whether it is free, and either its
 * download state (when the download manager already holds it) or whether it is picked for
 * download. A tap picks or drops a track that is not downloaded yet.
 */
public class AudioViewHolder extends BaseViewHolder {

    public AudioViewHolder(View itemView, AudioAlbumAdapter adapter) {
        super(itemView);
        itemView.setOnClickListener(new ClickDispatcher(this, adapter, 2));
    }

    @Override
    public void bind(ListItem item, int position, FooterAdapter adapter) {
        ADU0100 voice = (ADU0100) item;
        AudioAlbumAdapter albumAdapter = (AudioAlbumAdapter) adapter;
        TextView name = findView(R.id.adu_0100_name);
        TextView size = findView(R.id.adu_0100_size);
        TextView free = findView(R.id.adu_0100_free);
        TextView state = findView(R.id.adu_0100_state);
        ImageView check = findView(R.id.adu_0100_check);
        name.setText(voice.getVoicename());
        size.setText(Formatter.formatFileSize(itemView.getContext(), voice.getVoicesize()));
        free.setVisibility(voice.getIsfree() == 0 ? View.VISIBLE : View.GONE);
        Integer status = albumAdapter.getPurchasedCodes().get(voice.getVoicecode());
        if (status != null) {
            // The download manager's states: finished, running; anything else waits in the queue.
            check.setVisibility(View.INVISIBLE);
            state.setVisibility(View.VISIBLE);
            state.setText(status == DownloadManager.STATUS_SUCCESSFUL ? R.string.audio_down_done
                    : status == DownloadManager.STATUS_RUNNING ? R.string.audio_down_running : R.string.audio_down_waiting);
        } else {
            state.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
            check.setImageResource(albumAdapter.selected.contains(voice)
                    ? R.drawable.icon_audio_album_circle_c : R.drawable.icon_audio_album_circle_n);
        }
    }
}
