package account;

/**
 * Told that the account was bound to an organisation (with the organisation's name), so that the
 * organisation screens reload.
 */
public interface AccountCallback {

    void onBound(String name);
}
