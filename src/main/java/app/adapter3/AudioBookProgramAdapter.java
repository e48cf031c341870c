/*
 * Builds the row views for a list of ADP0100 items on top of FooterAdapter. Only the item_adp_0100
 * layout gets a view holder, and the holder receives this adapter.
 */
package app.adapter3;

import android.view.View;

import app.detail2.Adp0100ViewHolder;

import adapter.FooterAdapter;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.ADP.ADP0100;
import com.drarorel.reader.core.audio.subs.AudioBookDetailProgramFragment;

import holder.BaseViewHolder;

import java.util.List;

/**
 * 有声书节目列表适配器
 */

public class AudioBookProgramAdapter extends FooterAdapter<ADP0100> {

    public AudioBookDetailProgramFragment.ProgramListener listener;
    public boolean selectable;

    public AudioBookProgramAdapter(List<ADP0100> list) {
        super(list);
    }

    @Override
    public BaseViewHolder createItemViewHolder(int style, View itemView) {

        if (style == R.layout.item_adp_0100) {
            return new Adp0100ViewHolder(itemView, this);
        }

        // Any other layout id gets no holder here, so only item_adp_0100 rows can be created.
        return null;
    }
}
