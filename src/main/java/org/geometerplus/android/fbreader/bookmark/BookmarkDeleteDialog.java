/*
 * Shows a themed confirmation dialog for deleting a bookmark, built on CubeDialog. The static show
 * creates the dialog, stores the ConfirmListener and displays it through the given
 * FragmentManager. After the view is created, initViews colors the frame, texts and lines from
 * FaceStore's theme. It also wires the confirm and undo views to onClick, which dismisses in both
 * cases and calls the listener only on confirm.
 */
package org.geometerplus.android.fbreader.bookmark;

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

public class BookmarkDeleteDialog extends CubeDialog<BookmarkDeleteDialog> implements View.OnClickListener {

    /**
     * Set through setListener before showing. It is a plain field, so a dialog without it just
     * dismisses on confirm.
     */
    private ConfirmListener listener;

    private final int dayTextColor = Color.parseColor("#757575");
    private final int nightTextColor = Color.parseColor("#878787");

    private final int dayLineColor = Color.parseColor("#DFE1E3");
    private final int nightLineColor = Color.parseColor("#323234");

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    public int initContentView() {
        // Layout returned to CubeDialog, from which initViews later looks up its views by id.
        return R.layout.sun_reader_frame_mark;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the base dialog's view is in place before findViewById is used.
        initViews();
    }

    private void initViews() {
        LinearLayoutCompat frame = (LinearLayoutCompat) findViewById(R.id.mark_frame_hold);
        frame.setBackgroundResource(getFrameBackground());

        AppCompatTextView name = (AppCompatTextView) findViewById(R.id.mark_frame_name);
        AppCompatTextView undo = (AppCompatTextView) findViewById(R.id.mark_frame_undo);
        View line = findViewById(R.id.mark_frame_line);
        View wave = findViewById(R.id.mark_frame_wave);
        name.setTextColor(getFrameTextColor(getContext()));
        undo.setTextColor(getFrameTextColor(getContext()));
        line.setBackgroundColor(getLineColor(getContext()));
        wave.setBackgroundColor(getLineColor(getContext()));
        findViewById(R.id.mark_frame_exec).setOnClickListener(this);
        findViewById(R.id.mark_frame_undo).setOnClickListener(this);
    }

    private int getFrameBackground() {
        // The frame drawable follows the same rule as the colors: the mon drawable only for theme
        // T00, and the sun drawable otherwise.
        return ThemeManager.T00 == FaceStore.getTheme(getContext()) ? R.drawable.sun_reader_context_frame_mon : R.drawable.sun_reader_context_frame_sun;
    }

    private int getFrameTextColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightTextColor : dayTextColor;
    }

    private int getLineColor(Context context) {
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightLineColor : dayLineColor;
    }

    public static void show(FragmentManager manager, ConfirmListener listener) {
        // Each call builds a fresh dialog carrying the listener it is given.
        new BookmarkDeleteDialog().setListener(listener).show(manager);
    }

    public BookmarkDeleteDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.mark_frame_exec) {
            // Dismisses before calling the listener, so the delete runs with the dialog already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (viewId == R.id.mark_frame_undo) {
            dismiss();
        }
    }
}
