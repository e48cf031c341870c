/*
 * Shows the sleep timer options and lets the user cancel a running timer. TimeOptionAdapter builds
 * a fixed list of four rows, labels each with the minutes from minutesAt, and colours the row
 * whose value equals IJKAudioPlayerService.remainingSeconds. Row clicks go through
 * DispatchClickListener. Cancelling resets the service's shared timer state and removes the
 * scheduled TimeTaskReceiver alarm.
 */
package audio.dialog;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.core.audio.main.IJKAudioPlayerService;
import com.drarorel.reader.core.audio.task.TimeTaskReceiver;
import com.lanvarix.cube.library.CubeDialog;

import app.dialog2.DispatchClickListener;
import app.util2.HtmlHighlighter;
import image.ImageLoader;

import java.util.Locale;

public class AudioTimerDialog extends CubeDialog<AudioTimerDialog> implements View.OnClickListener {

    @Override
    public int initContentView() {
        return R.layout.cube_audio_time;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        findViewById(R.id.audio_time_view_fade).setOnClickListener(this);
        findViewById(R.id.audio_time_view_undo).setOnClickListener(this);

        // 预设定时任务
        RecyclerView recycler = (RecyclerView) findViewById(R.id.audio_time_view_task);
        recycler.setLayoutManager(new LinearLayoutManager(this.getContext()));
        recycler.setAdapter(new TimeOptionAdapter());
    }

    @Override
    public void onClick(View view) {
        int idRes = view.getId();
        if (idRes == R.id.audio_time_view_fade) {
            this.dismissAllowingStateLoss();

        } else if (idRes == R.id.audio_time_view_undo) {
            // Clears the remaining time first, then stops the countdown and calls onFinish
            // directly, because cancel on its own does not run onFinish.
            IJKAudioPlayerService.remainingSeconds = 0;

            if (IJKAudioPlayerService.sleepTimer != null) {
                IJKAudioPlayerService.sleepTimer.cancel();
                IJKAudioPlayerService.sleepTimer.onFinish();
            }

            AlarmManager manager = (AlarmManager) this.getContext().getSystemService(Context.ALARM_SERVICE);
            // AlarmManager.cancel removes an alarm whose PendingIntent matches this one, so the
            // receiver class and request code 0 must match the ones the alarm was scheduled with.
            Intent sleepIntent = new Intent(this.getContext(), TimeTaskReceiver.class);
            PendingIntent sleepPending;

            // From Android 12 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
            // there, while older versions use FLAG_ONE_SHOT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                sleepPending = PendingIntent.getBroadcast(this.getContext(), 0, sleepIntent, PendingIntent.FLAG_IMMUTABLE);

            } else {
                sleepPending = PendingIntent.getBroadcast(this.getContext(), 0, sleepIntent, PendingIntent.FLAG_ONE_SHOT);
            }

            manager.cancel(sleepPending);

            this.dismissAllowingStateLoss();
        }
    }

    public class TimeOptionAdapter extends RecyclerView.Adapter {
        public final AudioTimerDialog dialog = AudioTimerDialog.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return new TimeOptionViewHolder(ImageLoader.inflate(parent, R.layout.item_audio_time, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TimeOptionViewHolder viewHolder = (TimeOptionViewHolder) holder;
            // The label is the minute count for this position; for example, position 2 shows 60.
            viewHolder.label.setText(String.format(Locale.getDefault(), "%d分钟", minutesAt(AudioTimerDialog.this, position)));

            if (IJKAudioPlayerService.remainingSeconds == minutesAt(AudioTimerDialog.this, position)) {
                viewHolder.label.setTextColor(HtmlHighlighter.getColor(AudioTimerDialog.this.getContext(), com.drarorel.base.R.color.CCF463D));
            } else {
                viewHolder.label.setTextColor(HtmlHighlighter.getColor(AudioTimerDialog.this.getContext(), com.drarorel.base.R.color.C0F0F0F));
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at four so positions 0 to 3 map to the cases in minutesAt.
            return 4;
        }

        public class TimeOptionViewHolder extends RecyclerView.ViewHolder {
            public final TimeOptionAdapter adapter = TimeOptionAdapter.this;

            public final AppCompatTextView label;

            public TimeOptionViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(new DispatchClickListener(this, 2));
                this.label = (AppCompatTextView) itemView.findViewById(R.id.audio_time_item);
            }
        }
    }

    /**
     * Maps an option position to minutes: 0 gives 15, 1 gives 30, 2 gives 60 and 3 gives 90. Any
     * other value falls through to 10, which the four-row adapter never asks for.
     */
    public static int minutesAt(AudioTimerDialog dialog, int option) {
        switch (option) {
            case 0:
                return 15;
            case 1:
                return 30;
            case 2:
                return 60;
            case 3:
                return 90;
        }
        return 10;
    }
}
