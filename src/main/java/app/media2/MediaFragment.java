/*
 * Base fragment that requires its host context to implement OnMediaClickListener. onAttach stores
 * the host as the listener or throws RuntimeException, and onDetach clears it again. Subclasses
 * should therefore use listener only while the fragment is attached.
 */
package app.media2;

import android.content.Context;

import com.drarorel.reader.bean.COR.COR0412;

import app.fragment.ButterKnifeFragment;

public abstract class MediaFragment extends ButterKnifeFragment {

    public OnMediaClickListener listener;

    /**
     * onAttach 当fragment与activity发生关联时调用
     *
     * @param context 上下文环境
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMediaClickListener)
            listener = (OnMediaClickListener) context;
        else throw new RuntimeException(context.toString() + " must implement OnMediaClickListener");
    }

    /**
     * onDetach 当fragment与activity剥离关联时调用
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the fragment from holding on to the host after detach.
        listener = null;
    }

    public interface OnMediaClickListener {

        void onMediaClick(COR0412 val);

    }

}
