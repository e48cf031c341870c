/*
 * Plain holder for a name, code, alias and integer rank, with an empty constructor and a
 * constructor that sets all four fields.
 */
package mix.art;

import androidx.annotation.NonNull;

public class RankedCodeItem {

    public int rank;
    public String code;
    public String name;
    public String alias;

    public RankedCodeItem() {
    }

    /**
     * The arguments come in the order name, code, alias, rank, which differs from the order the
     * fields are declared in.
     */
    public RankedCodeItem(String name, String code, String alias, int rank) {
        this.name = name;
        this.code = code;
        this.alias = alias;
        this.rank = rank;
    }

    @NonNull
    @Override
    public String toString() {
        // Example: name Foo, code A1, alias null and rank 2 give "Foo, code=A1, alias=null,
        // rank=2)"; a null field prints as null.
        return new StringBuilder()
                .append(name)
                .append(", code=")
                .append(code)
                .append(", alias=")
                .append(alias)
                .append(", rank=")
                .append(rank)
                .append(")")
                .toString();
    }

}
