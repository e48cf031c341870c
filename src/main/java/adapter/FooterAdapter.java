/*
 * Adapts a list of ListItem objects into RecyclerView rows and can append one footer row after
 * them. Each data item's view type is a layout resource id, read from the item class's ItemLayout
 * annotation and cached per class. The footer uses view type -1 and is built as a ViewAnimator
 * holding three inflated child layouts. Footer clicks go to footerListener.onComplete, and under
 * grid or staggered grid layouts the footer is stretched across every span.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanvarix.monitor.library.R;

import app.listener.SpanSizeLookup;
import app.listener.StateCallback;

import holder.BaseViewHolder;
import holder.FooterViewHolder;

import image.ImageLoader;

import annotation.ItemLayout;

import model.ListItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class FooterAdapter<B extends ListItem> extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {

    public List<B> items;

    public int footerState = 0;
    public boolean footerEnabled = true;
    /**
     * The footer row exists only while this list holds exactly three layout ids; with any other
     * size getItemCount leaves it out.
     */
    public ArrayList<Integer> footerLayoutIds = new ArrayList<>();
    /**
     * Caches the layout id per item class, so each class's annotation is read only on its first
     * lookup.
     */
    public HashMap<Class, Integer> layoutIdByClass = new HashMap<>();
    public StateCallback footerListener;
    /**
     * Optional; when null, every data item in a grid takes one span.
     */
    public SpanSizeLookup spanSizeProvider;

    public FooterAdapter() {
    }

    public FooterAdapter(List<B> items) {
        this.items = items;
    }

    public abstract BaseViewHolder createItemViewHolder(int viewType, View view);

    @Override
    public int getItemCount() {
        // Example: 10 items, footer enabled and three footer layouts gives 11; with two layouts,
        // or with footerEnabled false, it gives 10.
        return getDataSize() + ((footerEnabled && footerLayoutIds != null && footerLayoutIds.size() == 3) ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the footer; every position past the data, including the extra footer position,
        // maps to it.
        if (position == -1 || position >= getDataSize()) {
            return -1;
        }
        Class<? extends ListItem> clazz = this.items.get(position).getClass();
        Integer layoutResId = layoutIdByClass.get(clazz);
        if (layoutResId != null) {
            return layoutResId;
        }
        // A class that is not yet cached must carry ItemLayout, otherwise the lookup throws
        // IllegalArgumentException rather than falling back to a default layout.
        if (!clazz.isAnnotationPresent(ItemLayout.class)) {
            throw new IllegalArgumentException(clazz.getName() + " should be declared by Layout to bind item layout.");
        }
        ItemLayout annotation = clazz.getAnnotation(ItemLayout.class);
        if (annotation == null) {
            throw new IllegalArgumentException(clazz.getName() + " has a null annotation.");
        }
        layoutResId = annotation.value();
        layoutIdByClass.put(clazz, layoutResId);
        return layoutResId;
    }

    public int getDataSize() {
        return items == null ? 0 :items.size();
    }

    public B getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Footer positions fill the whole row; data positions ask spanSizeProvider,
                    // passing their view type, which is the layout id.
                    if (position >= getDataSize()) {
                        return gridManager.getSpanCount();
                    } else {
                        return spanSizeProvider == null ? 1 : spanSizeProvider.getSpanSize(getItemViewType(position), gridManager);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < getDataSize()) {
            holder.bind(getItem(position), position,this);
        } else {
            // The footer holder receives a null item together with its position.
            holder.bind(null, position,this);
        }
    }

    @Override
    public void onClick(View view) {
        if (footerListener != null) footerListener.onComplete();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != -1) {
            // For data rows the view type itself is handed to ImageLoader.inflate as the layout to
            // inflate, and the subclass wraps the resulting view.
            View root = ImageLoader.inflate(parent, viewType, parent, false);
            return createItemViewHolder(viewType, root);
        } else {
            Context context = parent.getContext();
            View root = LayoutInflater.from(context).inflate(R.layout.foot_holder, parent, false);
            ViewAnimator va = (ViewAnimator) root;
            // The footer layouts are added at ViewAnimator indices 0 to 2 in list order; with any
            // other count the animator gets no children.
            if (va != null && context != null && footerLayoutIds != null && footerLayoutIds.size() == 3) {
                for (int i = 0; i < footerLayoutIds.size(); i++)
                    va.addView(LayoutInflater.from(context).inflate(footerLayoutIds.get(i), parent, false), i);
            }
            // The whole footer view is clickable and routes to onClick here.
            root.setOnClickListener(this);
            return new FooterViewHolder(root, this);
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so the footer's layout params are set to full
            // span when it attaches.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true); //Full Span
            }
        }
        super.onViewAttachedToWindow(holder);
    }
}
