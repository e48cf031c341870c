package params;

/**
 * Fills one preference group in a single write; see BindStore.edit.
 */
public interface FormParamsProvider {

    void provide(FormParamsBuilder builder);
}
