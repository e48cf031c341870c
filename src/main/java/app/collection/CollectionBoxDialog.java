/*
 * Confirmation dialog for removing an item from the collection: delete starts the removal and
 * dismisses, and cancel only dismisses. The removal data comes from the listener, which is read as
 * a CouDialogCallback holding the adapter, context and item.
 */
package app.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.drarorel.reader.R;
import com.drarorel.reader.bean.COU.COU0001;

import app.collection2.CollectionRemoveCallback;
import app.collection2.CouAdapter;
import app.collection2.CouDialogCallback;
import app.util.AppUtils;

public class CollectionBoxDialog extends com.lanvarix.action.library.ActionDialog implements View.OnClickListener {

    /**
     * Declared as the empty CollectionBoxListener but used only through its CouDialogCallback
     * fields; when it is null, delete just closes the dialog.
     */
    public CollectionBoxListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_cancle_collection_box;
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        contentView.findViewById(R.id.collection_box_delete).setOnClickListener(this);
        contentView.findViewById(R.id.collection_box_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_box_delete:
                if (listener != null) {
                    CouDialogCallback dialogCallback = (CouDialogCallback) listener;
                    CouAdapter adapter = dialogCallback.adapter;
                    Context context = dialogCallback.context;
                    COU0001 item = dialogCallback.item;
                    // The item is turned into a collection model for the request, and the adapter
                    // and item go to CollectionRemoveCallback, which handles the reply.
                    AppUtils.removeCollection(context, item.toCollectionModel(), new CollectionRemoveCallback(adapter, item));
                }
                // The dialog closes right away, without waiting for the removal result.
                dismissAllowingStateLoss();
                break;
            case R.id.collection_box_cancel:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface CollectionBoxListener {
    }
}
