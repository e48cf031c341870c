package typing;

/**
 * Maps each TypedItem to an int view type chosen by the implementation.
 */
public interface ViewTypeProvider {
    int type(TypedItem item);
}
