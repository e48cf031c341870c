/*
 * Shows a frameless side panel with two swipeable pages: a table of contents and a list of notes.
 * A segmented tab bar is kept in step with the pager. The caller must call setActivity and both
 * listener setters before showPanel, because building the views and dimming the background read
 * those fields. Item clicks and tab changes go to small helper listeners, which reach back through
 * the static accessors. The last tab chosen is kept in a static field, so the next panel opens on
 * the same page.
 */
package com.drarorel.android.cajreader;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.drarorel.android.cajreader.pageview.CatalogAdapter;
import com.drarorel.android.cajreader.pageview.CatalogAdapter.CatalogSource;
import com.drarorel.android.cajreader.pageview.NoteListAdapter;
import com.drarorel.android.cajreader.pageview.NoteListAdapter.NoteActionListener;
import com.drarorel.android.component.PopupPanel;
import com.flyco.tablayout.SegmentTabLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CatalogNoteDialog extends DialogFragment {
    /**
     * Shared by every instance. The page change listener writes it through setLastTab, and
     * onCreateView reads it, so a new panel reopens the last tab. Index 0 is the contents page and
     * 1 is the notes page.
     */
    private static int lastTab;

    private Activity activity;
    private CatalogSource catalogListener;
    private NoteActionListener noteListener;
    /**
     * Defaults to true, so closing the panel undoes the dimming unless showPanel is told
     * otherwise.
     */
    private boolean restoreAlpha = true;

    /**
     * Returns the stored value, just as an assignment expression does.
     */
    public static int setLastTab(int item) {
        return lastTab = item;
    }

    /**
     * These static accessors give the helper listeners in this package the values the setters
     * filled in.
     */
    public static CatalogSource getCatalogListener(CatalogNoteDialog fragment) {
        return fragment.catalogListener;
    }

    public static Activity getActivityOf(CatalogNoteDialog fragment) {
        return fragment.activity;
    }

    public static NoteActionListener getNoteListener(CatalogNoteDialog fragment) {
        return fragment.noteListener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The two flags act independently. The window is dimmed from alpha 1 to 0.6 only when dim is
     * set, while the 0.6 to 1 restore in onDismiss depends on restoreAlpha alone.
     */
    public void showPanel(FragmentManager manager, String tag, boolean dim, boolean restoreAlpha) {
        super.show(manager, tag);
        this.restoreAlpha = restoreAlpha;
        if (dim) PopupPanel.bgAlpha(activity, 1f, 0.6f);
    }

    public void setCatalogListener(CatalogSource listener) {
        catalogListener = listener;
    }

    public void setNoteListener(NoteActionListener listener) {
        noteListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog object is built, for the frameless look
        // to take effect.
        setStyle(STYLE_NO_FRAME, 0);
        // Recreated by the system (a rotation, a process restore), the setters have not run: it
        // closes.
        if (activity == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Resources res = activity.getResources();
        // The titles follow the same order as the pages added to the pager below, so a tab index
        // and a pager index always name the same page.
        String[] titles = {res.getString(R.string.text_catalog), res.getString(R.string.text_note)};
        View view = inflater.inflate(R.layout.cajreader_view_doc_content_nav_new, null);

        SegmentTabLayout stl = (SegmentTabLayout) view.findViewById(R.id.tl_3);
        ViewPager vp = (ViewPager) view.findViewById(R.id.vp_2);
        stl.setTabData(titles);

        View pageCatalog = inflater.inflate(R.layout.cajreader_catalog_view, null);
        ListView lvCatalog = (ListView) pageCatalog.findViewById(R.id.toc);
        CatalogAdapter adapter = new CatalogAdapter(activity, catalogListener);
        lvCatalog.setAdapter(adapter);
        lvCatalog.setOnItemClickListener(new CatalogItemClickListener(this, adapter));
        // A mutable holder that starts at 0 and is handed to the delayed runnable, which runs on
        // the UI thread about 100 ms later.
        AtomicInteger position = new AtomicInteger(0);
        lvCatalog.postDelayed(new SelectionRestoreRunnable(this, lvCatalog, position), 100L);

        View pageNote = inflater.inflate(R.layout.cajreader_note_view, null);
        ListView lvNote = (ListView) pageNote.findViewById(R.id.note);
        lvNote.setAdapter(new NoteListAdapter(activity, noteListener));
        lvNote.setOnItemClickListener(new NoteItemClickListener(this));

        ArrayList<View> views = new ArrayList<>();
        views.add(pageCatalog);
        views.add(pageNote);

        // The catalog page comes first and the notes page second, matching the titles array.
        vp.setAdapter(new NoteViewPagerAdapter(this, views));
        // The two listeners mirror each other. A tab tap moves the pager, and a page change moves
        // the tab bar and updates lastTab, so either control keeps both in step.
        stl.setOnTabSelectListener(new TabSelectSync(this, vp));
        vp.addOnPageChangeListener(new TabPageChangeListener(this, stl));
        // Both controls are set to lastTab so the panel opens on the remembered page without
        // waiting for a listener to sync them.
        stl.setCurrentTab(lastTab);
        vp.setCurrentItem(lastTab);
        // A touch outside closes the panel, which passes through onDismiss and restores the
        // background.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reverses the 1 to 0.6 fade from showPanel before the base class tears the dialog down.
        if (restoreAlpha) PopupPanel.bgAlpha(activity, 0.6f, 1f);
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
            // Docks the window to the left edge and pairs it with a slide-in-from-left animation.
            attr.gravity = Gravity.LEFT;
            dialog.getWindow().setAttributes(attr);
            dialog.getWindow().setWindowAnimations(R.style.ComponentAnimations_PushFromLeft);
            // Docked on the left, 7/8 of the shorter screen edge wide, full height.
            int small = Math.min(dm.widthPixels, dm.heightPixels);
            dialog.getWindow().setLayout(small - (small / 8), -1);
        }
        // The window is sized before the base onStart shows the dialog.
        super.onStart();
    }

}
