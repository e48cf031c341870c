/*
 * Connects NoteShareActivity to its inflated layout. The constructor looks up each required view
 * by id in source, casts it to the field's type and assigns it to the activity. It then attaches
 * debouncing click listeners that forward swatch taps to onBoardClick, share and save taps to
 * onShareClick, and the close tap to onCloseClick. unbind reverses this, clearing the activity's
 * view fields and detaching every listener; a second call throws. The activity's bound fields are
 * only usable between construction and unbind.
 */
package com.drarorel.reader.reader;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarorel.reader.R;

public class NoteShareActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    public NoteShareActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the activity never sees
     * these fields.
     */
    public View boardOneView;
    public View boardTwoView;
    public View boardThrView;
    public View boardFouView;
    public View wechatView;
    public View friendView;
    public View zoneView;
    public View qqView;
    public View weiboView;
    public View saveView;
    public View closeView;

    /**
     * findRequiredView throws when the layout lacks the id, and its message names the field;
     * castView then checks the view against the field's declared type before assigning it.
     */
    public NoteShareActivity_ViewBinding(NoteShareActivity target, View source) {
        this.target = target;
        target.holder = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_holder, "field 'holder'"),
                R.id.note_share_cite_holder, "field 'holder'", ConstraintLayout.class);
        target.source = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_source, "field 'source'"),
                R.id.note_share_cite_source, "field 'source'", ConstraintLayout.class);
        target.blush = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_blush, "field 'blush'"),
                R.id.note_share_cite_blush, "field 'blush'", AppCompatTextView.class);
        target.value = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_value, "field 'value'"),
                R.id.note_share_cite_value, "field 'value'", AppCompatTextView.class);
        target.time = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_time, "field 'time'"),
                R.id.note_share_cite_time, "field 'time'", AppCompatTextView.class);
        target.cover = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_cover, "field 'cover'"),
                R.id.note_share_cite_cover, "field 'cover'", AppCompatImageView.class);
        target.title = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_title, "field 'title'"),
                R.id.note_share_cite_title, "field 'title'", AppCompatTextView.class);
        target.author = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_author, "field 'author'"),
                R.id.note_share_cite_author, "field 'author'", AppCompatTextView.class);
        // divider is declared as a plain View, so it is assigned without a cast.
        target.divider = Utils.findRequiredView(source, R.id.note_share_cite_divider, "field 'divider'");
        target.start = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_start, "field 'start'"),
                R.id.note_share_cite_start, "field 'start'", AppCompatImageView.class);
        target.finis = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_finis, "field 'finis'"),
                R.id.note_share_cite_finis, "field 'finis'", AppCompatImageView.class);
        target.brand = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_brand, "field 'brand'"),
                R.id.note_share_cite_brand, "field 'brand'", AppCompatTextView.class);
        target.slogan = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_slogan, "field 'slogan'"),
                R.id.note_share_cite_slogan, "field 'slogan'", AppCompatTextView.class);
        target.back = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_back, "field 'back'"),
                R.id.note_share_cite_back, "field 'back'", AppCompatImageView.class);
        target.qrcode = Utils.castView(
                Utils.findRequiredView(source, R.id.note_share_cite_qrcode, "field 'qrcode'"),
                R.id.note_share_cite_qrcode, "field 'qrcode'", AppCompatImageView.class);
        // The description names the handler method, so a missing swatch id produces an error that
        // points at onBoardClick.
        boardOneView = Utils.findRequiredView(source, R.id.note_share_board_one, "method 'onBoardClick'");
        // Clicks arrive through DebouncingOnClickListener.doClick rather than onClick.
        boardOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBoardClick(view);
            }
        });
        // The four swatches share one handler, which tells them apart by the clicked view's id.
        boardTwoView = Utils.findRequiredView(source, R.id.note_share_board_two, "method 'onBoardClick'");
        boardTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBoardClick(view);
            }
        });
        boardThrView = Utils.findRequiredView(source, R.id.note_share_board_thr, "method 'onBoardClick'");
        boardThrView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBoardClick(view);
            }
        });
        boardFouView = Utils.findRequiredView(source, R.id.note_share_board_fou, "method 'onBoardClick'");
        boardFouView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBoardClick(view);
            }
        });
        // All six share and save buttons route to onShareClick, which branches on the view id to
        // pick a platform or save.
        wechatView = Utils.findRequiredView(source, R.id.note_share_wechat, "method 'onShareClick'");
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        friendView = Utils.findRequiredView(source, R.id.note_share_friend, "method 'onShareClick'");
        friendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        zoneView = Utils.findRequiredView(source, R.id.note_share_zone, "method 'onShareClick'");
        zoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        qqView = Utils.findRequiredView(source, R.id.note_share_qq, "method 'onShareClick'");
        qqView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        weiboView = Utils.findRequiredView(source, R.id.note_share_weibo, "method 'onShareClick'");
        weiboView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        // Save also goes through onShareClick, which then calls the activity's private save.
        saveView = Utils.findRequiredView(source, R.id.note_share_save, "method 'onShareClick'");
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick(view);
            }
        });
        // onCloseClick takes no view, so the clicked view is not passed on.
        closeView = Utils.findRequiredView(source, R.id.note_share_close, "method 'onCloseClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCloseClick();
            }
        });
    }

    @Override
    public void unbind() {
        NoteShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the guard above.
        this.target = null;

        // Nulling the activity's fields releases its references to the layout's views.
        target.holder = null;
        target.source = null;
        target.blush = null;
        target.value = null;
        target.time = null;
        target.cover = null;
        target.title = null;
        target.author = null;
        target.divider = null;
        target.start = null;
        target.finis = null;
        target.brand = null;
        target.slogan = null;
        target.back = null;
        target.qrcode = null;

        // Each listener is removed before its view reference is dropped, so a late click can no
        // longer call into the activity.
        boardOneView.setOnClickListener(null);
        boardOneView = null;
        boardTwoView.setOnClickListener(null);
        boardTwoView = null;
        boardThrView.setOnClickListener(null);
        boardThrView = null;
        boardFouView.setOnClickListener(null);
        boardFouView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        friendView.setOnClickListener(null);
        friendView = null;
        zoneView.setOnClickListener(null);
        zoneView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        weiboView.setOnClickListener(null);
        weiboView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
