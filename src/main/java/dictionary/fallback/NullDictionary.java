/*
 * Fallback dictionary whose methods return fixed values: resolve hands back this same object for
 * any name, and isAvailable reports false.
 */
package dictionary.fallback;

public final class NullDictionary extends DictionaryBase {

    /**
     * Shared instance, though the public constructor still allows others.
     */
    public static final NullDictionary INSTANCE = new NullDictionary();

    public NullDictionary() {
        super("????????");
    }

    @Override
    public DictionaryBase resolve(final String name) {
        return this;
    }

    @Override
    public String getWord(int i) {
        return "????????";
    }

    @Override
    public String getCode() {
        return "????????";
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
