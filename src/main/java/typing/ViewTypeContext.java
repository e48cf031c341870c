package typing;

/**
 * What a list hands its rows when it asks their view type ({@link ViewTypeProvider#type}). The rows
 * of this app take their type from their own layout, so it carries nothing.
 */
public interface ViewTypeContext {
}
