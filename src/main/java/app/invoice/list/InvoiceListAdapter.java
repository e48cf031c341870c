/*
 * Adapter for an invoice list of head, item and foot rows. Each item reports its view type through
 * type(typeFactory), and that value is a layout resource id. The same id is inflated and selects
 * the holder class. refreshTotal redraws the list and pushes the sum of all item rows' money to
 * the listener.
 */
package app.invoice.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback3.NoOpCallback;
import app.invoice.InvoiceFootHolder;
import app.invoice.InvoiceHeadHolder;
import app.invoice.InvoiceItemHolder;

import base.ui.BaseViewHolder;

import com.drarorel.reader.R;
import com.drarorel.reader.core.invoice.main.activity.InvoiceActivity;
import com.drarorel.reader.core.invoice.main.model.Item;

import image.ImageLoader;

import java.util.List;

import typing.ViewTypeContext;

import typing.ViewTypeProvider;

public class InvoiceListAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount treats a null list as empty, but getItem and getItemViewType index it directly.
     */
    public List<ViewTypeProvider> items;
    public Context context;
    public OnTotalChangedListener listener;
    public ViewTypeContext typeFactory;

    public InvoiceListAdapter(List<ViewTypeProvider> items, Context context, OnTotalChangedListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        // The view-type context handed to each item's type call is a NoOpCallback.
        this.typeFactory = new NoOpCallback();
    }

    public ViewTypeProvider getItem(int position) {
        return items.get(position);
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned value must be one of the three invoice layout ids, since onCreateViewHolder
        // inflates it and picks the holder by it.
        return items.get(position).type(typeFactory);
    }

    /**
     * Only rows whose type is the item layout count, and each is cast to Item. For example, a
     * head, items of 12.5 and 7.5 and a foot give 20.0.
     */
    public final float calculateTotalMoney() {
        float total = 0f;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemViewType(i) == R.layout.item_invoice_item) {
                total += ((Item) getItem(i)).getMoney();
            }
        }
        return total;
    }

    public void refreshTotal() {
        notifyDataSetChanged();
        if (listener != null) {
            ((InvoiceActivity) listener).updateTotalPrice(calculateTotalMoney());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseView = (BaseViewHolder) holder;
        // Every holder created here extends BaseViewHolder, so the cast holds for the three known
        // types.
        baseView.bind(items.get(position), position, this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ImageLoader.inflate(parent, viewType, parent, false);
        BaseViewHolder baseViewHolder = null;
        switch (viewType) {
            case R.layout.item_invoice_head:
                baseViewHolder = new InvoiceHeadHolder(view);
                break;
            case R.layout.item_invoice_item:
                baseViewHolder = new InvoiceItemHolder(view);
                break;
            case R.layout.item_invoice_foot:
                baseViewHolder = new InvoiceFootHolder(view);
                break;
        }
        // A view type outside the three layouts leaves the holder null.
        return baseViewHolder;
    }

    public interface OnTotalChangedListener {
    }
}
