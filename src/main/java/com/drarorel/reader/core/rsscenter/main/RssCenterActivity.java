/*
 * Hosts the subscription center layout and wires its close and search buttons. It also reports the
 * int "source" extra from the launching intent to fragments through getSourceType.
 */
package com.drarorel.reader.core.rsscenter.main;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.drarorel.reader.R;
import com.drarorel.reader.core.rsscenter.subs.fragment.SubContentFragment;

import app.ui.base2.ConditionalStatusBarActivity;

import app.databinding.ImageBaseBinding;
import inject.ActivityInjector;
import app.launcher.ActivityFinisher;
import app.launcher.ActivityLauncher;

public class RssCenterActivity extends ConditionalStatusBarActivity implements SubContentFragment.SourceListener, View.OnClickListener {

    public int source;

    @Override
    public void beforeSetContent() {
        ImageBaseBinding binding = DataBindingUtil.setContentView(this , R.layout.activity_rss_center);
        binding.setClickListener(this);
    }

    @Override
    public void init() {
        ActivityInjector.inject(this);
        // Defaults to 0 when the intent carries no source extra.
        this.source = getIntent().getIntExtra("source", 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rss_center_finish) {
            ActivityFinisher.finishWithSlideOut(this);
        } else if (id == R.id.rss_center_search) {
            ActivityLauncher.launchValviVex(this);
        }
    }
    
    /**
     * Answers SourceListener with the value read in init, 0 if the intent had none.
     */
    @Override
    public int getSourceType() {
        return source;
    }
}
