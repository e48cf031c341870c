/*
 * Shows a fixed row of five entry tabs and opens the matching home or list screen when one is
 * tapped. The holder itself is the click listener for all five tabs, and they are wired once in
 * the constructor.
 */
package app.hmi.holder;

import android.view.View;
import android.widget.TextView;

import com.drarorel.reader.R;

import adapter.FooterAdapter;
import app.hmi.HmiAdapter;
import app.launcher.ActivityLauncher;
import model.ListItem;
import holder.BaseViewHolder;

public class EntryTabsHolder extends BaseViewHolder implements View.OnClickListener {

    public EntryTabsHolder(View itemView, HmiAdapter adapter) {
        super(itemView);
        // Listeners are attached here rather than in bind because the tabs do not change with the
        // bound item.
        TextView tvJournal = (TextView) findView(R.id.him_0200_journal);
        TextView tvBook = (TextView) findView(R.id.him_0200_book);
        TextView tvTool = (TextView) findView(R.id.him_0200_tool);
        TextView tvAudio = (TextView) findView(R.id.him_0200_audio);
        TextView tvCourse = (TextView) findView(R.id.him_0200_course);
        tvJournal.setOnClickListener(this);
        tvBook.setOnClickListener(this);
        tvTool.setOnClickListener(this);
        tvAudio.setOnClickListener(this);
        tvCourse.setOnClickListener(this);
    }

    /**
     * Left empty because the row carries no per-item data.
     */
    @Override
    public void bind(ListItem data, int position, FooterAdapter adapter) {

    }

    @Override
    public void onClick(View view) {
        // A switch on R.id values compiles only while those ids are compile-time constant fields.
        switch (view.getId()) {
            case R.id.him_0200_journal:
                ActivityLauncher.launchJournalHome(view.getContext());
                break;
            case R.id.him_0200_book:
                ActivityLauncher.launchZalsaNixHome(view.getContext());
                break;
            case R.id.him_0200_tool:
                ActivityLauncher.launchDicHome(view.getContext());
                break;
            // Audio books and courses open the same list screen; only the category title passed in
            // differs.
            case R.id.him_0200_audio:
                ActivityLauncher.launchAudioBookList(view.getContext(), "有声书");
                break;
            case R.id.him_0200_course:
                ActivityLauncher.launchAudioBookList(view.getContext(), "课程");
                break;
        }
    }
}
