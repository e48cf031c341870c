package secret;

/**
 * The screen of a list of T rows: SecretListAdapter hands it the tapped row's bean, and the
 * screen opens that row's page.
 */
public interface SecretListener<T> {
}
