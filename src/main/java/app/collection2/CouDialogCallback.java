/*
 * Listener given to the favorites-folder dialog by CouAdapter.showDialog. It keeps, as final
 * fields, the adapter, context and item that the one dialog was opened for.
 */
package app.collection2;

import android.content.Context;

import app.collection.CollectionBoxDialog;
import com.drarorel.reader.bean.COU.COU0001;

/**
 * 收藏中的收藏到收藏夹
 */
public final class CouDialogCallback implements CollectionBoxDialog.CollectionBoxListener {

    public final CouAdapter adapter;
    public final Context context;
    public final COU0001 item;

    public CouDialogCallback(CouAdapter adapter, Context context, COU0001 item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }
}
