/*
 * Screen listing a fixed set of recognised fonts. init() asks AndroidFontUtil for font families
 * and logs each family's files. It keeps only families whose first file matches one of eight known
 * file names, sorts the matches and hands them to FontListAdapter in a RecyclerView. The back
 * control closes the screen.
 */
package com.lanvarix.reader.fonts;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;
import app.font.FontListAdapter;
import decoration.ColorDividerDecoration;

import com.lanvarix.reader.ReaderPrinter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.geometerplus.zlibrary.ui.android.R;
import org.geometerplus.zlibrary.ui.android.view.AndroidFontUtil;

public class ReaderFontActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reader_font;
    }

    @Override
    public void init() {
        findViewById(R.id.sun_reader_font_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.sun_reader_font_muster);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorDividerDecoration(this, R.color.CF6F6F6, 1, 10, true));

        ArrayList<ReaderFontEntity> list = new ArrayList<>();
        Map<String, File[]> familyFonts = AndroidFontUtil.initFamilies();
        for (Map.Entry<String, File[]> entry : familyFonts.entrySet()) {
            String family = entry.getKey();
            // Only element 0 decides whether a family is listed, so every array must hold at least
            // one file and element 0 must be non-null. Later files are only logged, and null ones
            // are skipped.
            File first = entry.getValue()[0];
            StringBuilder text = new StringBuilder();
            text.append(family).append("：");
            text.append(entry.getValue().length).append("||||||");
            text.append(first.getPath());
            ReaderPrinter.e(text.toString());
            for (int i = 0; i < entry.getValue().length; i++) {
                File file = entry.getValue()[i];
                if (file != null) {
                    ReaderPrinter.e(file.getPath());
                }
            }
            // Matching is exact and case-sensitive on the file name, and the eight names differ,
            // so a family adds at most one entity. For example, a first file named HGSS.TTF yields
            // number 4. Families that match none are left out.
            if ("HGKT.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(1, "华光楷体", family, first));
            }
            if ("HGSX.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(2, "华光宋小", family, first));
            }
            if ("HGZYUAN.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(3, "华光中圆", family, first));
            }
            if ("HGSS.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(4, "华光书宋", family, first));
            }
            if ("HYYKH.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(5, "汉仪雅酷黑", family, first));
            }
            if ("HGZY.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(6, "华光中雅", family, first));
            }
            if ("HGLB.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(7, "华光隶变", family, first));
            }
            if ("HGWTI.TTF".equals(first.getName())) {
                list.add(new ReaderFontEntity(8, "华光魏体", family, first));
            }
        }

        // ReaderFontEntity must be Comparable for Collections.sort; its ordering decides the order
        // shown in the list.
        Collections.sort(list);
        FontListAdapter adapter = new FontListAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the back control is registered with this listener, so clicks with other ids do
        // nothing.
        if (id == R.id.sun_reader_font_back) {
            finish();
        }
    }

}
