package com.drarorel.android.cajreader.pageview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarorel.android.cajreader.R;
import com.drarorel.android.cajreader.note.NoteObject;

import java.util.List;

/**
 * The reader's note list: one row per note with its title, page and text, and buttons to share,
 * edit and delete it. The rows follow listener.getNotes() on every call, and the buttons report
 * the row's position to the listener.
 */
public class NoteListAdapter extends BaseAdapter implements View.OnClickListener {

    /** Where the list gets its notes and sends what is done with them. */
    public interface NoteActionListener {
        List<NoteObject> getNotes();

        void onNoteClick(int position);

        void onNoteEdit(int position, BaseAdapter adapter);

        void onNoteShare(int position);

        void onNoteDelete(int position, BaseAdapter adapter);
    }

    private final LayoutInflater inflater;
    private final NoteActionListener listener;

    public NoteListAdapter(Context context, NoteActionListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        if (listener == null || listener.getNotes() == null) {
            return 0;
        }
        return listener.getNotes().size();
    }

    @Override
    public Object getItem(int position) {
        return listener.getNotes().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.cajreader_notelist_row, parent, false);
            view.findViewById(R.id.btn_share).setOnClickListener(this);
            view.findViewById(R.id.btn_edit).setOnClickListener(this);
            view.findViewById(R.id.btn_delete).setOnClickListener(this);
        }
        NoteObject note = (NoteObject) getItem(position);
        ((TextView) view.findViewById(R.id.tv_text)).setText(note.getTitle());
        ((TextView) view.findViewById(R.id.tv_page)).setText(String.valueOf(note.getPage()));
        TextView desc = (TextView) view.findViewById(R.id.tv_desc);
        // The text is shown only when it says more than the title, as an edited annotation does.
        boolean hasText = note.getDesc().length() > 0 && !note.getDesc().equals(note.getTitle());
        desc.setText(hasText ? note.getDesc() : "");
        desc.setVisibility(hasText ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_share).setTag(position);
        view.findViewById(R.id.btn_edit).setTag(position);
        view.findViewById(R.id.btn_delete).setTag(position);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (Integer) v.getTag();
        int id = v.getId();
        if (id == R.id.btn_share) {
            listener.onNoteShare(position);
        } else if (id == R.id.btn_edit) {
            listener.onNoteEdit(position, this);
        } else if (id == R.id.btn_delete) {
            listener.onNoteDelete(position, this);
        }
    }
}
