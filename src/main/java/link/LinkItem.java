package link;

/**
 * One segment of a LinkTextView: its text, its colour (a string Color.parseColor accepts) and
 * whether a tap on it is reported.
 */
public abstract class LinkItem {

    public abstract String value();

    public abstract String color();

    public abstract boolean click();
}
