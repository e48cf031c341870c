package constants;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values of the organisation binding store.
 */
public class BindValues {

    /**
     * Clears the bound organisation and its ticket.
     */
    public static final Map<String, String> RESET;

    static {
        Map<String, String> values = new LinkedHashMap<>();
        values.put("orgId", "");
        values.put("bindTicket", "");
        RESET = Collections.unmodifiableMap(values);
    }
}
