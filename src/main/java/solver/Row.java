package solver;

import java.util.LinkedHashMap;

/**
 * One linear constraint: the sum of each variable times its factor, plus constantValue, is zero
 * (or at least zero for an inequality). strength orders constraints that cannot all hold.
 */
public class Row {

    public float constantValue;
    public final LinkedHashMap<Variable, Float> variables = new LinkedHashMap<>();
    public boolean inequality;
    public int strength;
}
