/*
 * A confirmation dialog for clearing the cache, with one cancel button and one confirm button.
 * Cancel is handled by ActionClickListener with code 0, which dismisses this dialog. Confirm goes
 * to ClickHandler with code 1.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarorel.reader.R;

import app.ui.list.ClickHandler;

public class ClearCacheDialog extends com.lanvarix.cube.library.CubeDialog<ClearCacheDialog> {

    public ClearCacheListener listener;

    /**
     * Matches ActionClickListener's case 0, which expects this dialog as its target.
     */
    public static final int code = 0;

    public ClearCacheDialog() {
    }

    @Override
    public int initContentView() {
        return R.layout.cube_clear_cache;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView clearCancle = (TextView) view.findViewById(R.id.clear_cache_cancle);
        TextView clearCache = (TextView) view.findViewById(R.id.clear_cache_sure);

        clearCancle.setOnClickListener(new ActionClickListener(this, code));
        clearCache.setOnClickListener(new ClickHandler(this, 1));

    }

    public interface ClearCacheListener {
    }


}
