/*
 * Base fragment for filter dialogs. It requires its host context to implement
 * OnFilterItemClickListener and keeps that host in listener between attach and detach, so
 * subclasses can report a chosen JCU0100 node.
 */
package app.filter2;

import android.content.Context;

import com.drarorel.reader.bean.JCU.JCU0100;

import app.fragment.ButterKnifeFragment;

public abstract class FilterDialogFragment extends ButterKnifeFragment {

    public interface OnFilterItemClickListener {
        void onFilterItemClick(JCU0100 columnNode);
    }

    public OnFilterItemClickListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnFilterItemClickListener) {
            listener = (OnFilterItemClickListener) context;
        } else {
            // A host that lacks the interface fails at attach time with a RuntimeException.
            throw new RuntimeException(context.toString()
                    + " must implement OnFilterItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer refers to the host.
        this.listener = null;
    }
}
