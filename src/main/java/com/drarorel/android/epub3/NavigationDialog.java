/*
 * Shows a left-side dialog with two swipeable pages, the table of contents and the notes list,
 * switched by a segmented tab bar. Item clicks are passed to the catalog or note listener set by
 * the caller, and the last selected page is kept in a static field so the next dialog opens on it.
 * The caller must call setContext, and should set the listeners, before showing, because
 * onCreateView builds the adapters from them. The custom show dims the activity, and onDismiss
 * restores it.
 */
package com.drarorel.android.epub3;

import com.drarorel.reader.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drarorel.android.component.PopupPanel;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class NavigationDialog extends DialogFragment {
    public static final String TAG = "NavigationDialog";
    /**
     * Static, so it is shared by all instances and survives between dialogs: 0 is the catalog
     * page, 1 is the notes page.
     */
    public static int mLastSelectTab;
    public NoteListAdapter.OnNoteListener mNoteListener;
    public CatalogListAdapter.OnCatalogListener mCatalogListener;
    /**
     * Must be set through setContext before the view is created; onCreateView, onDismiss and show
     * use it directly.
     */
    public Activity mActivity;
    /**
     * Controls whether onDismiss restores the background alpha; set by the four-argument show.
     */
    public boolean mLight = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame so the inflated layout fills the window.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Resources resources = mActivity.getResources();
        // Title order must match the page order added to viewList below: the catalog first, then
        // the notes.
        String[] mTitles = {
            resources.getString(R.string.text_catalog),
            resources.getString(R.string.notes)
        };

        View layout = inflater.inflate(R.layout.epub3_view_doc_content_nav_new, null);

        final SegmentTabLayout tab = (SegmentTabLayout) layout.findViewById(R.id.tl_3);
        final ViewPager viewPager = (ViewPager) layout.findViewById(R.id.vp_2);
        final List<View> viewList = new ArrayList<>();
        tab.setTabData(mTitles);

        View catalog = inflater.inflate(R.layout.epub3_catalog_view, null);
        ListView listView = (ListView) catalog.findViewById(R.id.toc);

        // Each list receives the same listener that handles its item clicks below.
        listView.setAdapter(new CatalogListAdapter(mActivity, mCatalogListener));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCatalogListener != null) {
                    mCatalogListener.onClick(position);
                }
            }
        });

        View note = inflater.inflate(R.layout.epub3_note_view, null);
        listView = (ListView) note.findViewById(R.id.note);
        listView.setAdapter(new NoteListAdapter(mActivity, mNoteListener));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mNoteListener != null) {
                    mNoteListener.onClick(position);
                }
            }
        });
        viewList.add(catalog);
        viewList.add(note);

        // Serves the two prebuilt views; each page's object is the view itself, so
        // isViewFromObject is an identity check and destroyItem only detaches the view.
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(viewList.get(position));
            }

            @Override
            public int getCount() {
                return viewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(viewList.get(position));
                return viewList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Tab and pager are linked both ways: a tab selection moves the pager, and a page change
        // updates the tab and records the choice in mLastSelectTab.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                tab.setCurrentTab(arg0);
                mLastSelectTab = arg0;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Both widgets are set to the remembered page, for example 1 reopens on the notes list.
        tab.setCurrentTab(mLastSelectTab);
        viewPager.setCurrentItem(mLastSelectTab);

        getDialog().setCanceledOnTouchOutside(true);
        return layout;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        Log.d(TAG, "dialog dismiss,"+ mLight);
        // Restores the alpha from 0.6 to 1.0 only when the dialog was shown with a light
        // background.
        if(mLight)
            PopupPanel.bgAlpha(mActivity, .6f, 1f);

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();

        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Places the window against the left edge; the slide-in animation below comes from the
            // left.
            params.gravity = Gravity.LEFT;
            dialog.getWindow().setAttributes(params);

                dialog.getWindow().setWindowAnimations(R.style.ComponentAnimations_PushFromLeft);
                // The width is seven eighths of the shorter screen side using integer division,
                // for example 1080 x 1920 gives 1080 - 135 = 945 px, while the height fills the
                // parent.
                int dim = Math.min(dm.widthPixels, dm.heightPixels);
                dialog.getWindow().setLayout(dim - (dim / 8), ViewGroup.LayoutParams.MATCH_PARENT);

        }
        // The window is configured before super.onStart, which shows the dialog.
        super.onStart();
    }

    public void setNoteListener(NoteListAdapter.OnNoteListener listener)
    {
        mNoteListener = listener;
    }
    public void setCatalogListener(CatalogListAdapter.OnCatalogListener listener)
    {
        mCatalogListener = listener;
    }
    public void setContext(Activity activity)
    {
        mActivity = activity;
    }

    public void show(FragmentManager manager, String tag,boolean shouldAnim, boolean hasLightBackground)
    {
        super.show(manager, tag);
        // mLight is stored after the show call.
        mLight=hasLightBackground;
        // Dimming from 1.0 to 0.6 depends on shouldAnim, but onDismiss restores the alpha based on
        // hasLightBackground, so callers control each step separately.
        if(shouldAnim)
        {
            PopupPanel.bgAlpha(mActivity, 1f, .6f);
        }

    }
}
