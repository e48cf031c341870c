/*
 * Shows a TreeNode hierarchy in a ListView as a collapsible outline with the root row hidden.
 * Expanded nodes are kept in a set, and a node's rows appear only when all its ancestors are
 * expanded. List positions map to preorder node indexes by counting visible rows of skipped
 * subtrees, and nodes fetched by index are cached. A row click toggles any node with children.
 * Subclasses supply getView and the context-menu callback, and may override handleNodeClick.
 */
package org.geometerplus.android.fbreader;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.HashSet;

import org.geometerplus.zlibrary.core.tree.TreeNode;
import org.geometerplus.zlibrary.ui.android.R;

public abstract class TreeNodeAdapter extends BaseAdapter implements AdapterView.OnItemClickListener, View.OnCreateContextMenuListener {
	private final ListView listView;
	private final HashSet<TreeNode<?>> expandedNodes = new HashSet<>();
	private final TreeNode<?> rootNode;
	/**
	 * One slot per node except the root, indexed by preorder index minus one and filled lazily by
	 * getItem.
	 */
	private TreeNode<?>[] itemCache;

	public TreeNodeAdapter(ListView listView, TreeNode<?> rootNode) {
		this.listView = listView;
		this.rootNode = rootNode;
		itemCache = new TreeNode<?>[rootNode.getSize() - 1];

		// The root is always expanded, so its children form the top-level rows.
		expandedNodes.add(rootNode);

		listView.setAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setOnCreateContextMenuListener(this);
	}

	/**
	 * Counts the node itself plus, when it is expanded, the visible rows of every child,
	 * recursively.
	 */
	private int countVisibleItems(TreeNode<?> node) {
		int result = 1;

		if (isExpanded(node)) {
			for (TreeNode<?> child : node.getChildren()) {
				result += countVisibleItems(child);
			}
		}

		return result;
	}

	public final void toggleNode(TreeNode<?> node) {
		if (!node.hasChildren()) {
			return;
		}
		if (isExpanded(node)) {
			expandedNodes.remove(node);
		} else {
			expandedNodes.add(node);
		}
		notifyDataSetChanged();
	}

	public final boolean isExpanded(TreeNode<?> node) {
		return expandedNodes.contains(node);
	}

	/**
	 * Stops at the first ancestor already in the set, and the root always is. This does not notify
	 * the list.
	 */
	public final void expandToNode(TreeNode<?> node) {
		if (node == null) {
			return;
		}
		while (!expandedNodes.contains(node)) {
			expandedNodes.add(node);
			node = node.parent;
		}
	}

	public boolean handleNodeClick(TreeNode<?> node) {
		if (!node.hasChildren()) {
			return false;
		}
		toggleNode(node);
		return true;
	}

	/**
	 * Expands the node's ancestors, then sums, at each level, the visible rows of earlier siblings
	 * plus 1 for the parent. Example: root with expanded A holding two leaves, then B; for B, A
	 * adds 3 and the root adds 1, so pos is 4 and row 3 is selected.
	 */
	public final void scrollToNode(TreeNode<?> node) {
		if (node == null) {
			return;
		}
		expandToNode(node.parent);
		int pos = 0;
		while (node.parent != null) {
			for (TreeNode<?> child : node.parent.getChildren()) {
				if (child == node) {
					break;
				}
				pos += countVisibleItems(child);
			}
			pos += 1;
			node = node.parent;
		}
		if (pos > 0) {
			listView.setSelection(pos - 1);
		}
		listView.invalidateViews();
	}

	@Override
	public final int getCount() {
		// Minus one hides the root's own row.
		return countVisibleItems(rootNode) - 1;
	}

	@Override
	public final long getItemId(int position) {
		return getNodeIndex(position + 1, rootNode);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final TreeNode<?> node = getItem(position);
		handleNodeClick(node);
	}

	/**
	 * Turns a visible row number, with the root as 0, into a preorder index. Skipped children
	 * advance the index by their full subtree size. Example, same tree: row 4 skips A's 3 visible
	 * rows with node_index 1 + 3 = 4, and then B returns 4.
	 */
	private final int getNodeIndex(final int index, TreeNode<?> node) {
		if (index == 0) {
			return 0;
		}
		int pos = index - 1;
		int node_index = 1;
		for (TreeNode<?> child : node.getChildren()) {
			final int childSize = countVisibleItems(child);
			if (childSize <= pos) {
				pos -= childSize;
				node_index += child.getSize();
			} else {
				return node_index + getNodeIndex(pos, child);
			}
		}
		throw new RuntimeException("That's impossible!!!");
	}

	@Override
	public final TreeNode<?> getItem(int position) {
		// Adding 1 skips the root row, and the cache slot drops it again.
		final int nodeIndex = getNodeIndex(position + 1, rootNode) - 1;
		TreeNode<?> node = itemCache[nodeIndex];
		if (node == null) {
			node = rootNode.getNode(nodeIndex + 1);
			itemCache[nodeIndex] = node;
		}
		return node;
	}

	public final void bindNodeIcon(ImageView iconView, TreeNode<?> node) {
		if (node.hasChildren()) {
			iconView.setImageResource(
					isExpanded(node)
						? R.drawable.ic_list_group_open
						: R.drawable.ic_list_group_closed
			);
		} else {
			iconView.setImageResource(R.drawable.ic_list_group_empty);
		}
		// Indents 25 pixels per level below level 1, so level-1 nodes get no left padding.
		iconView.setPadding((node.level - 1) * 25, iconView.getPaddingTop(), 0, iconView.getPaddingBottom());
	}

	@Override
	public final boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public final boolean isEnabled(int position) {
		return true;
	}
}
