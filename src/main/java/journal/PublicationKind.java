/*
 * Maps each publication kind to a lowercase code and a display name; only the name has a getter.
 */
package journal;

public enum PublicationKind {

    P("p", "期刊"),
    N("n", "报纸"),
    U("u", "未知");

    private String code;
    private String name;

    PublicationKind(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
