/*
 * Binds AudioAlbumActivity's eight view fields from the source view and sends clicks on five views
 * (ctrl, sure, back, exec and undo) to its single onClick(View), which tells them apart by id. Two
 * of those clickable views, ctrl and sure, are also fields, so each is cast and given a listener;
 * the other three are found only so that a listener can be attached. Every clickable view is kept
 * in its own field so that unbind can remove its listener after nulling the activity's fields. A
 * second unbind call throws.
 */
package com.drarorel.reader.core.audio.turn.album.main;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;
import com.lanvarix.monitor.library.view.MonitorView;

public class AudioAlbumActivity_ViewBinding implements Unbinder {
    public AudioAlbumActivity target;


    /**
     * These views are kept only so that unbind can clear their click listeners.
     */
    public View ctrlView;

    public View sureView;

    public View backView;

    public View execView;

    public View undoView;

    public AudioAlbumActivity_ViewBinding(AudioAlbumActivity target, View source) {
        this.target = target;


        View view;
        // findRequiredView throws if an id is absent, so the activity layout must contain all
        // eleven ids bound here.
        view = Utils.findRequiredView(source, R.id.audio_album_top_bar_name, "field 'mName'");
        // castView checks the found view against the given class; the field-name string only
        // labels the error if the cast fails.
        target.mName = Utils.castView(view, R.id.audio_album_top_bar_name, "field 'mName'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.audio_album_holder_anim, "field 'mHolderAnim'");
        target.mHolderAnim = Utils.castView(view, R.id.audio_album_holder_anim, "field 'mHolderAnim'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.audio_album_action_anim, "field 'mActionAnim'");
        target.mActionAnim = Utils.castView(view, R.id.audio_album_action_anim, "field 'mActionAnim'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.audio_album_action_nums, "field 'mNums'");
        target.mNums = Utils.castView(view, R.id.audio_album_action_nums, "field 'mNums'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.audio_album_action_memo, "field 'mMemo'");
        target.mMemo = Utils.castView(view, R.id.audio_album_action_memo, "field 'mMemo'", AppCompatTextView.class);
        // ctrl is both mCtrl, whose left drawable onClick swaps between the selected and
        // unselected icons, and a click source for select-all.
        view = Utils.findRequiredView(source, R.id.audio_album_action_ctrl, "field 'mCtrl' and method 'onClick'");
        target.mCtrl = Utils.castView(view, R.id.audio_album_action_ctrl, "field 'mCtrl'", AppCompatTextView.class);
        ctrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // sure is both mSure, which onClick shows, hides and recolors, and the click source that
        // opens the delete dialog.
        view = Utils.findRequiredView(source, R.id.audio_album_action_sure, "field 'mSure' and method 'onClick'");
        target.mSure = Utils.castView(view, R.id.audio_album_action_sure, "field 'mSure'", AppCompatTextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The list view is only a field; the activity sets its layout manager and adapter in init.
        view = Utils.findRequiredView(source, R.id.audio_album_action_data, "field 'mMonitor'");
        target.mMonitor = Utils.castView(view, R.id.audio_album_action_data, "field 'mMonitor'", MonitorView.class);
        // back, exec and undo are not fields on the activity; each is found only to attach the
        // shared click handler.
        view = Utils.findRequiredView(source, R.id.audio_album_top_bar_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_album_action_exec, "method 'onClick'");
        execView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio_album_action_undo, "method 'onClick'");
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        AudioAlbumActivity target = this.target;
        // Clearing target first makes a second unbind call throw here, instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // All eight view fields are nulled so that the activity holds no views after unbinding.
        target.mName = null;
        target.mHolderAnim = null;
        target.mActionAnim = null;
        target.mNums = null;
        target.mMemo = null;
        target.mCtrl = null;
        target.mSure = null;
        target.mMonitor = null;

        // Listeners are removed after the fields are nulled; the local copy of target keeps the
        // activity reachable for the nulling above.
        ctrlView.setOnClickListener(null);
        ctrlView = null;
        sureView.setOnClickListener(null);
        sureView = null;
        backView.setOnClickListener(null);
        backView = null;
        execView.setOnClickListener(null);
        execView = null;
        undoView.setOnClickListener(null);
        undoView = null;
    }
}
