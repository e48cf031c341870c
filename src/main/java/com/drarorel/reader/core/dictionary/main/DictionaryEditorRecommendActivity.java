/*
 * Fills the shared dictionary list layout with a DictionaryEditorRecommendFragment. It sets the
 * title, makes back finish with a slide-out, hides the switcher and shows the holder container the
 * fragment goes into.
 */
package com.drarorel.reader.core.dictionary.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.drarorel.reader.R;
import com.drarorel.reader.core.dictionary.subs.DictionaryEditorRecommendFragment;

import app.launcher.ActivityFinisher;
import app.ui.base2.StatusBarActivity;

/**
 * The editors' recommendations of the dictionary home, full screen.
 */
public class DictionaryEditorRecommendActivity extends StatusBarActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dict_list;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.dict_list_title)).setText("编辑推荐");
        findViewById(R.id.dict_list_back).setOnClickListener(v -> ActivityFinisher.finishWithSlideOut(this));
        // Hidden because this screen shows the fragment's content in the holder instead of the
        // switcher's states.
        findViewById(R.id.dict_list_switcher).setVisibility(View.GONE);
        findViewById(R.id.dict_list_holder).setVisibility(View.VISIBLE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so running init again still leaves one fragment in the holder.
        transaction.replace(R.id.dict_list_holder, new DictionaryEditorRecommendFragment());
        transaction.commit();
    }
}
