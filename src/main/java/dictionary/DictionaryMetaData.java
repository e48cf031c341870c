/*
 * Reads dictionary settings from an Android application's manifest meta-data, where each key joins
 * a fixed prefix, a dictionary type label, a dictionary code and a metadata key name. buildMetaKey
 * forms that key, readMetaValue and hasMetaValue look it up in the meta-data bundle, and
 * readProperties also decodes the value from hex into a properties map.
 */
package dictionary;

import android.content.pm.ApplicationInfo;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DictionaryMetaData {

    /**
     * Relies on each enum's toString returning its label, so DICT, code "en" and VERSION give
     * "open.dictionary.api.dict_en_version".
     */
    public static String buildMetaKey(DictionaryType type, String dictCode, MetaKey key) {
        return "open.dictionary.api." + type + "_" + dictCode + "_" + key;
    }

    public enum MetaKey {
        ID("id"),
        LANG("lang"),
        WORDS_COUNT("words_count"),
        VERSION("version"),
        IS_RTL("is_rtl"),

        NAME_FULL("name_full"),
        NAME_SHORT("name_short"),
        LANGUAGE_NAME("language_name"),
        LANGUAGES_PAIR_NAME_FULL("languages_pair_name_full"),
        LANGUAGES_PAIR_NAME_SHORT("languages_pair_name_short"),

        AUTHOR_NAME("author_name"),
        AUTHOR_WEB("author_web"),
        PRODUCT_NAME("product_name"),
        
        TRANSLATION_AS_IMAGE_SUPPORTED("translation_as_image_supported"),
        TRANSLATION_AS_TEXT_SUPPORTED("translation_as_text_supported");

        public final String key;
        MetaKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    public enum DictionaryType {
        DICT("dict"), MORPHO("morpho");
        public final String label;

        DictionaryType(String label) {
            this.label = label;
        }
        
        @Override
        public String toString() {
            return label;
        }
    }

    // The meta value is a hex-encoded properties file
    public static HashMap<String, String> readProperties(ApplicationInfo appInfo, DictionaryType type, String dictCode, MetaKey key) {
        Properties prop = new Properties();
        try {
            String s = readMetaValue(appInfo, type, dictCode, key);
            // Each pair of hex digits becomes one byte, so "4142" yields the bytes 0x41 and 0x42;
            // with an odd length the last digit is dropped.
            int len = s.length()/2;
            byte[] val = new byte[len];
            for (int i=0; i<len; i++) {
                val[i] = Integer.valueOf(s.substring(2*i, 2*i+2), 16).byteValue();
            }
            prop.load(new ByteArrayInputStream(val));
        } catch (Exception ignored) {
        }
        // A missing key, a non-hex digit or a load error is swallowed, so the caller gets an empty
        // or partly filled map instead of an exception.
        return new HashMap<String, String>((Map) prop);
    }

    public static String readMetaValue(ApplicationInfo appInfo, DictionaryType type, String dictCode, MetaKey key) {
        // Throws if the key is absent, because Bundle.get returns null and toString is then called
        // on it.
        return appInfo.metaData.get(buildMetaKey(type, dictCode, key)).toString();
    }

    public static boolean hasMetaValue(ApplicationInfo appInfo, DictionaryType type, String dictCode, MetaKey key) {
        Object value = appInfo.metaData.get(buildMetaKey(type, dictCode, key));
        // A value made only of whitespace counts as absent.
        return (value != null) && (value.toString().trim().length() > 0);
    }

}
