/*
 * Base tree node that shares one AppResource across a whole tree, because each child copies it
 * from its parent. Static helpers turn an image reference into a ZLImage: a network URL goes
 * through the resource's weak-reference cache, and a base64 data URI is decoded inline. Instance
 * methods detach a set of nodes anywhere below this node and summarise the first few child names.
 */
package app.book2;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Set;

import org.geometerplus.zlibrary.core.image.ZLImage;
import org.geometerplus.zlibrary.core.util.MimeType;

import app.tree.TreeNode;
import app.urls.UrlInfo;

public abstract class ContentNode extends TreeNode {
    /**
     * Set once at construction; every descendant holds the same instance as the node it was
     * created under.
     */
    public final AppResource book;

    public ContentNode(AppResource book) {
        this.book = book;
    }

    public ContentNode(ContentNode parent) {
        super(parent);
        this.book = parent.book;
    }

    public ContentNode(ContentNode parent, int index) {
        super(parent, index);
        this.book = parent.book;
    }

    public static ZLImage loadImage(AppResource book, String s, MimeType bookType) {
        if (s == null) {
            return null;
        }

        // A null type means "detect": only IMAGE_AUTO triggers the media-type sniffing in the
        // data-URI branch below.
        if (bookType == null) {
            bookType = MimeType.IMAGE_AUTO;
        }
        if (s.startsWith("http://") || s.startsWith("https://") || s.startsWith("ftp://")) {
            // 检查缓存是否存在且有效
            synchronized (book.imageCache) {
                // The lookup, creation and put all happen inside one lock, so concurrent callers
                // get the same UrlImage for a URL. An entry whose image has been garbage-collected
                // is overwritten with a new one.
                WeakReference<ZLImage> reference = book.imageCache.get(s);
                if (reference != null) {
                    ZLImage image = reference.get();
                    // 缓存是否有效
                    if (image != null) {
                        return image;
                    }
                }

                ZLImage image = new UrlImage(s, book.imageContext);
                book.imageCache.put(s, new WeakReference<>(image));
                return image;
            }
        }
        if (s.startsWith("data:")) {
            int comma = s.indexOf(',');
            if (comma == -1) {
                return null;
            }
            if (bookType == MimeType.IMAGE_AUTO) {
                // The media type ends at the first ';' if it comes before the comma, otherwise at
                // the comma. For "data:image/png;base64,AAAA" the ';' is at 14 and the comma at
                // 21, so substring(5, 14) gives "image/png".
                int semicolor = s.indexOf(';');
                if (semicolor == -1 || semicolor > comma) {
                    semicolor = comma;
                }
                // A URI without "image/" after "data:" keeps IMAGE_AUTO as its type.
                if (s.startsWith("image/", 5)) {
                    bookType = MimeType.get(s.substring(5, semicolor));
                }
            }
            // 只处理 base64 编码的 data URI
            int base64pos = s.indexOf("base64");
            // The "base64" marker must come before the comma; a data URI without it falls through
            // and returns null.
            if (base64pos != -1 && base64pos < comma) {
                // The pre-increment skips the comma, so only the payload after it is passed on.
                return new DataUriImage(book, s.substring(++comma), bookType);
            }
        }
        return null;
    }

    // thumbnail 为 true 时优先取缩略图, 否则优先取大图; 没有再取另一种
    public static ZLImage loadCover(AppResource book, SettingsItem item, boolean thumbnail) {
        // If neither URL is present the cover is null; otherwise the chosen URL goes through
        // loadImage with automatic type detection.
        String href = item.getUrl(thumbnail ?
                UrlInfo.Type.Thumbnail : UrlInfo.Type.Image);
        if (href == null) {
            href = item.getUrl(thumbnail ?
                    UrlInfo.Type.Image : UrlInfo.Type.Thumbnail);
        }
        if (href == null) {
            return null;
        }
        return loadImage(book, href, null);
    }

    /**
     * Consumes the set: each node found is removed from it, so the recursion ends early once
     * everything is detached. Direct children are checked first, and recursion into grandchildren
     * happens only for whatever is left.
     */
    public void detachNodes(Set<ContentNode> nodes) {
        if (nodes.isEmpty() || subtrees().isEmpty()) {
            return;
        }
        LinkedList<TreeNode> linkedList = new LinkedList<>();
        for (TreeNode node : subtrees()) {
            if (nodes.contains(node)) {
                linkedList.add(node);
                nodes.remove(node);
            }
        }
        // Removal runs after the loop over subtrees(), so the child list is not changed while it
        // is being iterated.
        for (TreeNode node : linkedList) {
            node.removeSelf();
        }
        if (nodes.isEmpty()) {
            return;
        }
        // The children are copied before recursing, and the walk runs from the last child
        // backwards. The cast assumes every subtree is a ContentNode.
        LinkedList<TreeNode> linkedList2 = new LinkedList<>(subtrees());
        while (!linkedList2.isEmpty()) {
            ((ContentNode) (linkedList2.remove(linkedList2.size() - 1))).detachNodes(nodes);
        }
    }

    // 可能返回 null
    public Option getRoot() {
        // The lookup walks up through the parents; in this class the top node returns null.
        ContentNode parent = (ContentNode) this.parent;
        if (parent != null) {
            return parent.getRoot();
        }
        return null;
    }

    @Override
    public String describeChildren() {
        // Joins at most the first five child names with ",  " and adds no marker when more
        // children exist; an empty child list gives "".
        StringBuilder builder = new StringBuilder();
        int indexD = 0;
        for (TreeNode c : subtrees()) {
            indexD++;
            if (indexD > 1) {
                builder.append(",  ");
            }
            builder.append(c.getName());
            if (indexD == 5) {
                break;
            }
        }
        return builder.toString();
    }
}
