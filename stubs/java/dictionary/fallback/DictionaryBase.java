// Stand-in for the reader engine's resource dictionary (its named string tables). The engine's string
// tables are not part of this build, so every lookup ends at NullDictionary's placeholder.
package dictionary.fallback;

public abstract class DictionaryBase {
    protected final String name;

    protected DictionaryBase(String name) {
        this.name = name;
    }

    /** The top-level table with the name. */
    public static DictionaryBase of(String name) {
        return NullDictionary.INSTANCE;
    }

    /** The entry with the name inside this one. */
    public abstract DictionaryBase resolve(String name);

    /** The entry's text for a count (plural forms). */
    public abstract String getWord(int count);

    /** The entry's text. */
    public abstract String getCode();

    /** Whether the entry has a text of its own. */
    public abstract boolean isAvailable();
}
