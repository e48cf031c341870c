package solver;

import java.util.ArrayList;

import widgets.Anchor;

/**
 * Collects the variables and linear constraints of a layout (positions of widget anchors and how
 * they relate); fixed variables keep their constant.
 */
public class Solver {

    public final ArrayList<Variable> variables = new ArrayList<>();
    public final ArrayList<Row> rows = new ArrayList<>();

    public Row createRow() {
        return new Row();
    }

    public Variable createVariable(Anchor anchor) {
        if (anchor.mSolverVariable != null) return anchor.mSolverVariable;
        Variable variable = new Variable(variables.size());
        variables.add(variable);
        return variable;
    }

    public void addConstraint(Row row) {
        rows.add(row);
    }

    public void setConstant(Variable variable, int value) {
        variable.value = value;
        variable.constant = true;
    }

    /** a - b - margin = 0 */
    public void addEquality(Variable a, Variable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength, false));
    }

    /** a - b - margin >= 0 */
    public void addGreaterThan(Variable a, Variable b, int margin, int strength) {
        addConstraint(row(a, b, margin, strength, true));
    }

    /** b - a + margin >= 0, that is a <= b + margin */
    public void addLowerThan(Variable a, Variable b, int margin, int strength) {
        addConstraint(row(b, a, -margin, strength, true));
    }

    /**
     * Places the span from begin to end between its targets with the bias: (begin - beginTarget -
     * beginMargin) * (1 - bias) = (endTarget - end - endMargin) * bias.
     */
    public void addCentering(Variable begin, Variable beginTarget, int beginMargin, float bias,
                             Variable endTarget, Variable end, int endMargin, int strength) {
        Row row = createRow();
        row.strength = strength;
        add(row, begin, 1 - bias);
        add(row, beginTarget, -(1 - bias));
        add(row, endTarget, -bias);
        add(row, end, bias);
        row.constantValue = -beginMargin * (1 - bias) + endMargin * bias;
        addConstraint(row);
    }

    private Row row(Variable a, Variable b, int margin, int strength, boolean inequality) {
        Row row = createRow();
        row.strength = strength;
        row.inequality = inequality;
        add(row, a, 1);
        add(row, b, -1);
        row.constantValue = -margin;
        return row;
    }

    private static void add(Row row, Variable variable, float factor) {
        if (variable == null) return;
        Float current = row.variables.get(variable);
        row.variables.put(variable, current == null ? factor : current + factor);
    }
}
