package solver;

/**
 * An unknown of a Solver: the position of one anchor. Once fixed, value holds it.
 */
public class Variable {

    public final int id;
    public int value;
    public boolean constant;

    public Variable(int id) {
        this.id = id;
    }
}
