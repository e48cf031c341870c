/*
 * RecyclerView adapter that shows each SecretBean's name and opens a detail screen for the tapped
 * bean. Clicks go through a static listener slot shared by all instances. The constructor claims
 * the slot. An attach-state watcher on the RecyclerView reclaims it when the view attaches with
 * the slot empty, and clears it on detach only if it still holds this adapter's listener.
 */
package secret;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drarorel.reader.R;
import com.drarorel.reader.subs.secret.SecretInfoActivity;
import com.drarorel.reader.subs.secret.SecretListActivity;

import image.ImageLoader;

import java.util.ArrayList;

public class SecretListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SecretBean> items;
    /**
     * Shared by every adapter instance and read by the static view holder on each click.
     */
    public static SecretListener listener;
    private final SecretListener ownListener;
    private final View.OnAttachStateChangeListener windowWatcher = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Example: adapter A is built, then adapter B replaces the slot. When B's list
            // detaches, the slot becomes null, and when A's list attaches again, A's listener is
            // restored.
            if (SecretListAdapter.listener == null) {
                SecretListAdapter.listener = ownListener;
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (SecretListAdapter.listener == ownListener) {
                SecretListAdapter.listener = null;
            }
        }
    };

    public SecretListAdapter(ArrayList<SecretBean> items, SecretListener listener) {
        this.items = items;
        SecretListAdapter.listener = listener;
        this.ownListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The watcher is added per RecyclerView and removed in onDetachedFromRecyclerView, so a
        // list that no longer uses this adapter stops changing the slot.
        recyclerView.addOnAttachStateChangeListener(windowWatcher);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnAttachStateChangeListener(windowWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SecretViewHolder viewHolder = (SecretViewHolder) holder;
        viewHolder.nameView.setText(items.get(position).getName());
        // The bean is stored as the item view's tag so that onClick can read it without an adapter
        // reference.
        viewHolder.itemView.setTag(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ImageLoader.inflate(parent, R.layout.item_secret, parent,false);
        return new SecretViewHolder(itemView);
    }

    public static class SecretViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameView;

        public SecretViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            nameView = itemView.findViewById(R.id.name);
        }

        @Override
        public void onClick(View v) {
            SecretListener listener = SecretListAdapter.listener;
            if (listener != null) {
                // The listener is the list screen, which opens the detail screen for the tapped item
                Context context = (SecretListActivity) listener;
                SecretBean bean = (SecretBean) v.getTag();
                if (bean != null) {
                    Intent intent = new Intent(context, SecretInfoActivity.class);
                    intent.putExtra("SecretBean", bean);
                    context.startActivity(intent);
                }
            }
        }
    }

}
