/*
 * Shows the book's table of contents as a flat RecyclerView list built from a TreeNode tree,
 * without a row for the root. findNodeAt maps each row to a tree node by walking children with
 * countRows, and getItem turns the result into a getNode index cached in nodeCache. Nodes in
 * allItems have their children counted, and the constructor adds every node getNode returns, so
 * all of them are listed. The row matching the current TOC entry is colored. A tap moves that
 * mark, rebinds the rows and sends the reader to the entry's paragraph.
 */
package org.geometerplus.android.fbreader.toc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvarix.reader.fonts.ReaderFontHelper;
import com.lanvarix.reader.store.FaceStore;

import java.util.HashSet;

import org.geometerplus.android.fbreader.theme.ThemeManager;
import org.geometerplus.fbreader.bookmodel.TocNode;
import org.geometerplus.fbreader.fbreader.FBReaderApp;
import org.geometerplus.zlibrary.core.application.ZLApplication;
import org.geometerplus.zlibrary.ui.android.R;

import org.geometerplus.zlibrary.core.tree.TreeNode;

public class TocAdapter extends RecyclerView.Adapter<TocAdapter.TocHolder> { // 继承 RecyclerView.Adapter，并指定泛型类型为 TocAdapter.TocHolder

    private final TreeNode<?> root; // 根节点，不可变
    /**
     * Membership decides expansion: countRows descends only into children of nodes in this set.
     */
    private final HashSet<TreeNode<?>> allItems; // 所有节点集合，不可变
    /**
     * One slot for each getNode index from 1 to getSize()-1, stored at that index minus one; slots
     * fill lazily in getItem.
     */
    private final TreeNode<?>[] nodeCache; // 节点缓存，不可变
    /**
     * Read once from the app in the constructor, then replaced on each tap; compared by title in
     * isCurrentElement.
     */
    private TocNode currentElement; // 当前选中的目录项，可变

    private final int dayTextColor = Color.parseColor("#212832"); // 日间模式文本颜色，不可变
    private final int nightTextColor = Color.parseColor("#878787"); // 夜间模式文本颜色，不可变
    private final int selectedColor = Color.parseColor("#00B51D"); // 选中项颜色，不可变
    private final int dayBackgroundColor = Color.parseColor("#DFE1E3"); // 日间模式背景颜色，不可变
    private final int nightBackgroundColor = Color.parseColor("#323234"); // 夜间模式背景颜色，不可变

    /**
     * Stays true only when no node has a level above 1, and then level-1 rows are not bolded.
     */
    private boolean shallow; // 是否树形结构较浅，可变

    public TocAdapter(TreeNode<?> root) { // 构造函数，传入根节点参数
        this.allItems = new HashSet<>(); // 初始化 allItems
        this.shallow = true;
        this.root = root;
        allItems.add(root);
        // Walks getNode from 0 to getSize()-1; a null result still goes into the set, but only
        // non-null nodes can clear shallow.
        for (int count = 0; count < this.root.getSize(); ++count) { // 遍历节点树，将所有节点放入 allItems 中
            final TreeNode<?> tree = this.root.getNode(count);
            if (tree != null) {
                if (tree.level > 1) { // 如果当前节点的层级大于1
                    this.shallow = false; // 设置树形结构较浅为 false
                }
            }
            allItems.add(tree);
        }
        // One slot shorter than getSize because getItem always asks getNode for idx + 1, so index
        // 0 is never cached.
        nodeCache = new TreeNode<?>[this.root.getSize() - 1]; // 初始化 nodeCache
        currentElement = ((FBReaderApp) ZLApplication.Instance()).getCurrentTOCElement(); // 获取当前选中的目录项
    }

    @Override
    public int getItemCount() { // 返回 RecyclerView 中项的数量
        return countRows(root) - 1; // 计算所有可见项的数量，并减去根节点
    }

    @ColorInt
    private int backgroundColor(Context context) { // 获取背景颜色
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightBackgroundColor : dayBackgroundColor; // 根据主题判断背景颜色
    }

    @NonNull
    @Override
    public TocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext()); // 获取 LayoutInflater 实例
        View itemView = inflater.inflate(R.layout.sun_reader_item_menu, parent, false); // 加载布局文件
        return new TocHolder(itemView); // 返回一个包含布局的 TocHolder 实例
    }

    public final boolean isVisible(TreeNode<?> tree) { // 判断指定节点是否可见
        // Same as allItems membership, so any node added by the constructor counts as visible.
        return allItems.contains(tree);
    }

    private void gotoElement(TocNode element) { // 跳转到该目录项对应的位置
        TocNode.Reference tNL = element.getReference(); // 获取该节点的位置信息
        // An entry without a reference only moves the highlight when tapped and does not navigate.
        if (tNL != null) { // 如果位置信息不为空
            final FBReaderApp fbReader = (FBReaderApp) ZLApplication.Instance();
            fbReader.runAction("hideMenuMark");
            // Jumps to the start of the entry's paragraph, then shows the text view and stores the
            // position.
            fbReader.BookTextView.gotoPosition(tNL.paragraphIndex, 0, 0);
            fbReader.showBookTextView();
            fbReader.storePosition();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TocHolder holder, int position) {
        // The cast requires every listed node to be a TocNode.
        TocNode node = (TocNode) getItem(position);
        final boolean current = isCurrentElement(node);
        // 如果是选中项，则将其文本颜色设置为选中项颜色，否则设置为日间/夜间模式下的默认颜色
        holder.getNameView()
                .setSelected(current);
        // Top-level rows are bold only when deeper levels exist: chapters with sections under them
        // get bold titles, and a flat list of chapters does not.
        holder.getNameView().getPaint().setFakeBoldText(node.level == 1 && !shallow);
        holder.getNameView()
                .setText(node.level == 1 ? node.getText()
                                         : new StringBuilder("\u3000\u3000").append(node.getText()).toString());
        // The selected state and the selected color both come from isCurrentElement; otherwise the
        // color follows the theme, and ThemeManager.T00 picks the night color.
        holder.getNameView().setTextColor(current ? selectedColor : textColor(holder.getContext()));
        holder.getNameView().setTypeface(holder.getTypeface());
        holder.getLineView().setBackgroundColor(backgroundColor(holder.getContext()));
    }

    public final TreeNode<?> getItem(int position) { // 根据指定位置，返回对应的目录树节点
        // The row is shifted up by one because row 0 of findNodeAt is the root itself; the result
        // is shifted back so it serves as the cache slot, with getNode using idx + 1.
        final int idx = findNodeAt(position + 1, root) - 1; // 跳过根节点
        TreeNode<?> tocTree = nodeCache[idx]; // 首先查询缓存
        if (tocTree == null) { // 如果当前位置没有缓存，则从根节点中取出对应的目录树节点
            tocTree = root.getNode(idx + 1); // 将目录树节点存入缓存中，并返回
            nodeCache[idx] = tocTree;
        }
        return tocTree;
    }

    private int textColor(Context context) { // 获取文本颜色
        return ThemeManager.T00 == FaceStore.getTheme(context) ? nightTextColor : dayTextColor; // 根据主题判断文本颜色
    }

    private int countRows(TreeNode<?> root) { // 递归统计所有可见项的数量，包括根节点
        // Starts at 1 for the node itself; the children of a node outside allItems add nothing.
        int counter = 1;
        if (isVisible(root)) {
            for (TreeNode<?> child : root.getChildren()) {
                counter += countRows(child);
            }
        }
        return counter;
    }

    // 找到指定位置对应的目录树节点
    private int findNodeAt(int position, TreeNode<?> root) {
        if (position == 0) { // 位置 0 即当前节点本身
            return 0;
        }

        --position; // 跳过当前节点自身
        int idx = 1; // 初始化索引位置为1，因为根节点需要占用位置0
        // idx advances by getSize of each skipped child while position drops by that child's rows.
        // Example: for root children A (holding A1 and A2) and B, row 3 calls findNodeAt(4, root)
        // and position becomes 3. A's 3 rows are then skipped, leaving 0 and idx = 1 +
        // A.getSize(), and B returns that idx unchanged.
        for (TreeNode<?> child : root.getChildren()) { // 从根节点的第一个子节点开始遍历
            final int size = countRows(child); // 计算该子节点及其所有子节点的数量
            if (size <= position) { // 若该子节点及其所有子节点的数量 <= 指定位置的距离，则继续遍历下一个子节点
                position -= size;
                idx += child.getSize();
            } else { // 若该子节点及其所有子节点的数量延伸至该位置上，则继续递归寻找该位置对应的目录树节点
                return idx + findNodeAt(position, child); // 递归调用 findNodeAt，并返回其结果
            }
        }

        // Reached when position is at least the subtree's row count, so the walk falls through
        // every child.
        throw new RuntimeException("That's impossible!!!");
    }

    private boolean isCurrentElement(TocNode element) {
        // Matching is by title text, so a null or empty title never matches, and every entry that
        // shares the current title is marked.
        if (element == null || currentElement == null) {
            return false;
        }
        if (TextUtils.isEmpty(element.getText())) {
            return false;
        }
        if (TextUtils.isEmpty(currentElement.getText())) {
            return false;
        }
        return element.getText()
                .equals(currentElement.getText());
    }

    public class TocHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView nameView;
        private final View lineView;
        private final Typeface typeface;
        private final Context context;

        public TocHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on a row whose data is no longer bound.
                    final int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    TocNode node = (TocNode) getItem(position);
                    // The mark is moved and all rows are rebound before gotoElement navigates.
                    currentElement = node;
                    TocAdapter.this.notifyDataSetChanged();
                    gotoElement(node);
                }
            });
            this.context = itemView.getContext();
            // Each holder gets its typeface from ReaderFontHelper.init.
            this.typeface = ReaderFontHelper.init();
            nameView = itemView.findViewById(R.id.item_menu_name);
            lineView = itemView.findViewById(R.id.item_menu_line);
        }

        public Context getContext() {
            return context;
        }

        public View getLineView() {
            return lineView;
        }

        public AppCompatTextView getNameView() {
            return nameView;
        }

        public Typeface getTypeface() {
            return typeface;
        }

    }

}
