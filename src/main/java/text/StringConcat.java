package text;

/**
 * Joins strings.
 */
public class StringConcat {

    /**
     * The parts joined in order; a null part adds "null", as string concatenation does.
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
