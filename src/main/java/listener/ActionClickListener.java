/*
 * The holder, the adapter and the kind are fixed when the listener is built. On each tap it looks
 * up the holder's current position and casts the adapter according to the kind. Only the matching
 * item type is acted on.
 */
package listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.bean.RNR.RNR0200;
import com.drarorel.reader.bean.RRD.RRD0001;

import app.adapter2.RnrResultAdapter;
import app.adapter2.RrdResultAdapter;
import app.launcher.ActivityLauncher;

/**
 * Row clicks of the reading screens' lists, by kind: 21 opens the latest note of a book in My Notes
 * (its idea detail), 22 hands a recently read file to the list's listener.
 */
public class ActionClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object adapter;
    public final int kind;

    public ActionClickListener(RecyclerView.ViewHolder holder, Object adapter, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time rather than bind time, so it follows rows that moved
        // after binding. NO_POSITION means the holder has no valid position right now, and the tap
        // is ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 21: {
                // Kind 21 requires an RnrResultAdapter; any other adapter passed with this kind
                // throws ClassCastException here.
                RnrResultAdapter notes = (RnrResultAdapter) adapter;
                Object item = notes.getItem(position);
                // Items of any other type at this position are ignored.
                if (item instanceof RNR0200) {
                    ActivityLauncher.launchIdeaDetail(view.getContext(), ((RNR0200) item).toNDL0300());
                }
                break;
            }
            case 22: {
                // Kind 22 requires an RrdResultAdapter in the same way.
                RrdResultAdapter records = (RrdResultAdapter) adapter;
                Object item = records.getItem(position);
                // Without a listener set on the adapter, the tap does nothing.
                if (item instanceof RRD0001 && records.listener != null) {
                    records.listener.onItemClick((RRD0001) item);
                }
                break;
            }
            default:
                break;
        }
    }
}
