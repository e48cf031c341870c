/*
 * Lists a fixed set of reader fonts and follows their downloads. init builds one FontItem per font
 * file name, registers the activity as a DownService listener and attaches the adapter. Each
 * download callback looks up the item by the task's file name, copies state and progress, and
 * re-reads the installed font families when the state is 2. List refreshes are posted with a 200
 * ms delay and throttled. The listener is removed in onDestroy, which pairs with the registration
 * in init.
 */
package com.drarorel.reader.core.reader.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import com.drarorel.reader.R;
import com.drarorel.reader.core.reader.service.DownService;

import task.DelayedRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

import app.adapter2.FontAdapter;
import app.adapter2.FontItem;

public class CustomReaderFontActivity extends BaseActivity implements View.OnClickListener, DownService.DownTaskListener {
    public RecyclerView fontList;
    public FontAdapter fontAdapter;
    /**
     * Keyed by font file name, with an empty key for the system font. Insertion order fixes the
     * display order in fontItems.
     */
    public LinkedHashMap<String, FontItem> fontsByFileName;
    public ArrayList<FontItem> fontItems;
    /**
     * Wall-clock time of the last scheduled refresh. Starting at 0 lets the first update always
     * schedule one.
     */
    public long lastRefreshTime;

    public CustomReaderFontActivity() {
        fontsByFileName = new LinkedHashMap<>();
        fontItems = new ArrayList<>();
        lastRefreshTime = 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cus_reader_font;
    }

    public final void applyFontFamilies() {
        // Only the first file of each family is matched. Families whose file name is not in the
        // map are ignored, and an item keeps its old family and file when no family matches.
        for (Map.Entry<String, File[]> entry : AndroidFontUtil.initFamilies().entrySet()) {
            String family = entry.getKey();
            File file = entry.getValue()[0];
            FontItem fontItem = fontsByFileName.get(file.getName());
            if (fontItem != null) {
                fontItem.family = family;
                fontItem.file = file;
            }
        }
    }

    public final void updateFontState(DownService.DownTask downTask) {
        // Tasks for files that are not in the map are ignored.
        FontItem fontItem = fontsByFileName.get(downTask.file.getName());
        if (fontItem != null) {
            fontItem.state = downTask.state;
            fontItem.progress = downTask.progress;
            if (fontItem.state == 2) {
                applyFontFamilies();
            }
            // Throttle list refreshes to at most one every 200 ms
            if (fontList != null && fontAdapter != null && System.currentTimeMillis() - lastRefreshTime > 200) {
                // Example: after a refresh is scheduled at time T, an update at T+100 schedules
                // nothing, while one at T+250 posts another run for T+450.
                lastRefreshTime = System.currentTimeMillis();
                fontList.postDelayed(new DelayedRunnable(this, 8), 200);
            }
        }
    }

    @Override
    public void onAdded(DownService.DownTask downTask) {
        updateFontState(downTask);
    }

    @Override
    public void onCompleted(DownService.DownTask downTask) {
        updateFontState(downTask);
    }

    @Override
    public void onFailed(DownService.DownTask downTask) {
        updateFontState(downTask);
    }

    @Override
    public void onProgress(DownService.DownTask downTask) {
        updateFontState(downTask);
    }

    @Override
    public void init() {
        View viewById = findViewById(R.id.sun_reader_font_back);
        viewById.setOnClickListener(this);
        fontList = findViewById(R.id.sun_reader_font_muster);
        fontList.setLayoutManager(new LinearLayoutManager(this));
        // The system font entry has an empty file name and no size, so its key is the empty
        // string.
        fontsByFileName.put("", new FontItem("系统字体", "", 0, "", ""));
        fontsByFileName.put("HGZYUAN.TTF", new FontItem("华光中圆_Example", "HGZYUAN.TTF", R.drawable.sun_reader_icon_item_font_thr, "3.54M", null));
        fontsByFileName.put("HGKT.TTF", new FontItem("华光楷体_Example", "HGKT.TTF", R.drawable.sun_reader_icon_item_font_one, "13.66M", null));
        fontsByFileName.put("HGXH.TTF", new FontItem("华光细黑_Example", "HGXH.TTF", R.drawable.sun_reader_icon_item_font_two, "3.20M", null));
        fontsByFileName.put("HGSS.TTF", new FontItem("华光书宋_Example", "HGSS.TTF", R.drawable.sun_reader_icon_item_font_fou, "17.46M", null));
        fontsByFileName.put("HGLB.TTF", new FontItem("华光隶变_Example", "HGLB.TTF", R.drawable.sun_reader_icon_item_font_sev, "15.53M", null));
        // Copies the values in insertion order, so the system font is listed first, followed by
        // the five downloadable fonts.
        Iterator<Map.Entry<String, FontItem>> iterator = fontsByFileName.entrySet().iterator();
        while (iterator.hasNext()) {
            fontItems.add(iterator.next().getValue());
        }
        // The contains check keeps a repeated init from registering the activity twice, which
        // would deliver each event twice.
        if (!DownService.listeners.contains(this)) DownService.listeners.add(this);
        // Runs before the adapter is built, so fonts that are already installed start with their
        // family and file set.
        applyFontFamilies();
        fontAdapter = new FontAdapter(this, fontItems);
        fontList.setAdapter(fontAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sun_reader_font_back) finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownService.listeners.remove(this);
    }
}
