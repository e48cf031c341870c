/*
 * Interned hierarchical tags: getTag returns one shared instance per pair of parent and trimmed
 * name, held in a static map. This lets equals compare parents by reference. A tag's full path is
 * built by walking up the parent chain.
 */
package org.geometerplus.fbreader.book;

import androidx.annotation.Keep;

import java.util.HashMap;

@Keep
public final class Tag {
    public final Tag Parent;
    public final String Name;

    /**
     * NULL is never put into the map. getTag returns it only for a blank name with no parent.
     */
    public static final Tag NULL = new Tag(null, "");

    private static final HashMap<Tag, Tag> ourTagSet = new HashMap<Tag, Tag>();

    private Tag(Tag parent, String name) {
        Parent = parent;
        Name = name;
    }

    public static Tag getTag(Tag parent, String name) {
        if (name == null) {
            // A null name gives back the parent unchanged, which may itself be null.
            return parent;
        }
        name = name.trim();
        if (name.length() == 0) {
            return parent != null ? parent : NULL;
        }
        // A probe instance is built only for the map lookup. If an equal tag is already stored,
        // the probe is dropped and the stored tag is returned.
        final Tag tag = new Tag(parent, name);
        final Tag storedTag = ourTagSet.get(tag);
        if (storedTag != null) {
            return storedTag;
        }
        ourTagSet.put(tag, tag);
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Tag)) {
            return false;
        }
        Tag t = (Tag) o;
        // Comparing Parent by reference works because parents obtained from getTag are the
        // interned instances.
        return Parent == t.Parent && Name.equals(t.Name);
    }

    @Override
    public int hashCode() {
        return Parent == null ? Name.hashCode() : Parent.hashCode() + Name.hashCode();
    }

    public String toString(String separator) {
        return toStringBuilder(separator).toString();
    }

    public StringBuilder toStringBuilder(String separator) {
        StringBuilder builder;
        if (Parent == null) {
            builder = new StringBuilder(Name);
        } else {
            // The recursion puts the root first: for root a, child b and separator "/", the result
            // is a/b.
            builder = Parent.toStringBuilder(separator);
            builder.append(separator).append(Name);
        }
        return builder;
    }

    public static Tag getTag(String[] tagNames) {
        return getTag(tagNames, tagNames.length);
    }

    private static Tag getTag(String[] tagNames, int len) {
        // Builds from left to right, so {"a","b"} becomes getTag(getTag(null, "a"), "b"). An empty
        // array gives null, and a null entry keeps the tag built so far.
        return len == 0 ? null : getTag(getTag(tagNames, len - 1), tagNames[len - 1]);
    }

}
