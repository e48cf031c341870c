/*
 * Pairs each match mode with a display name and an operator string; 条目 displays as 释文, not its
 * constant name.
 */
package journal;

public enum MatchMode {

    精确("精确", "="),
    模糊("模糊", "%"),
    条目("释文", "SNAPSHOT");

    private String name;
    private String operator;

    MatchMode(String name, String operator) {
        this.name = name;
        this.operator = operator;
    }

    public String getName() {
        return name;
    }

    public String getOperator() {
        return operator;
    }

}
