/*
 * A themed confirmation dialog for a note action. The confirm button dismisses the dialog and then
 * calls FrameActionListener.onExec; the cancel button only dismisses. Colors and the frame
 * drawable follow the same ThemeManager.T00 night test used by the note list.
 */
package org.geometerplus.android.fbreader.bookmarks;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentManager;

import com.lanvarix.reader.store.FaceStore;

import com.lanvarix.cube.library.CubeDialog;

import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.zlibrary.ui.android.R;

public class NoteFrameDialog extends CubeDialog<NoteFrameDialog> implements View.OnClickListener {

    private final int dayTextColor = Color.parseColor("#757575");
    private final int nightTextColor = Color.parseColor("#878787");
    private final int dayFrameColor = Color.parseColor("#DFE1E3");
    private final int nightFrameColor = Color.parseColor("#323234");

    private FrameActionListener listener;

    public static void show(FragmentManager fm, FrameActionListener listener) {
        // setListener returns the dialog, so it can be built and shown in one chain.
        new NoteFrameDialog().setListener(listener).show(fm);
    }

    @Override
    public int initContentView() {
        return R.layout.sun_reader_frame_note;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    private void bindViews() {
        // The views are looked up after onViewCreated, once the dialog's content exists.
        final LinearLayoutCompat frame = (LinearLayoutCompat) findViewById(R.id.note_frame_hold);
        final AppCompatTextView name = (AppCompatTextView) findViewById(R.id.note_frame_name);
        final AppCompatTextView undo = (AppCompatTextView) findViewById(R.id.note_frame_undo);
        final View line = findViewById(R.id.note_frame_line);
        final View wave = findViewById(R.id.note_frame_wave);

        // The frame's background drawable switches between night and day resources.
        frame.setBackgroundResource(getFrameDrawable());

        name.setTextColor(getTextColor(getContext()));
        undo.setTextColor(getTextColor(getContext()));

        line.setBackgroundColor(getFrameColor(getContext()));
        wave.setBackgroundColor(getFrameColor(getContext()));

        findViewById(R.id.note_frame_exec).setOnClickListener(this);
        findViewById(R.id.note_frame_undo).setOnClickListener(this);
    }

    private int getFrameColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightFrameColor : dayFrameColor;
    }

    private int getTextColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightTextColor : dayTextColor;
    }

    private int getFrameDrawable() {
        return ThemeManager.T00 == FaceStore.getTheme(getContext())
                ? R.drawable.sun_reader_context_frame_mon
                : R.drawable.sun_reader_context_frame_sun;
    }

    public NoteFrameDialog setListener(FrameActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed before the callback runs. With no listener, confirming just
        // closes it.
        if (id == R.id.note_frame_exec) {
            dismiss();
            if (listener != null) {
                listener.onExec();
            }
        } else if (id == R.id.note_frame_undo) {
            dismiss();
        }
    }

    public interface FrameActionListener {
        void onExec();
    }

}
