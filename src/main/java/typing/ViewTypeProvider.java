package typing;

/**
 * Maps each row, given a ViewTypeContext, to an int view type chosen by the implementation.
 */
public interface ViewTypeProvider {
    int type(ViewTypeContext item);
}
