/*
 * Base for sync accounts tied to a BookStore. Each instance keeps a user-name option in the
 * store's option group, and subclasses supply execution, credentials, syncing, sessions and
 * logout. By default an account sends no extra headers and reports no sync info or key. It also
 * counts as online and as supporting every context, while checkSupported and checkCapability
 * reject every call with an unsupportedOperation error until overridden.
 */
package app.account;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.book2.BookContext;
import app.book2.BookStore;
import exceptions.SyncException;
import info.SyncInfo;
import session.SyncSession;

import org.geometerplus.zlibrary.core.options.ZLStringOption;

public abstract class SyncAccount {
  /**
   * One map, keyed by string, is shared by all accounts; nothing in this class adds to it.
   */
  public static final HashMap<String, SyncAccount> registry = new HashMap<>();

  public final BookStore host;
  public final ZLStringOption userNameOption;

  public SyncAccount(BookStore host) {
    this.host = host;
    // Stored under the key userName in the host store's option group, with an empty default.
    this.userNameOption = new ZLStringOption(host.getOptionGroup(), "userName", "");
  }

  public Map<String, String> getHeaders() {
    return Collections.emptyMap();
  }

  /**
   * Returns doExecute's result; a SyncException that reaches this method yields true instead of
   * propagating.
   */
  public final boolean tryExecute(boolean forced) {
    try {
      // lets the checked exception be caught here
      if (false) {
        throw (SyncException) null;
      }
      return doExecute(forced);
    } catch (SyncException e) {
      return true;
    }
  }

  public abstract boolean doExecute(boolean forced);

  public abstract void setCredentials(String name, String password) throws SyncException;

  public abstract void sync();

  public abstract SyncSession createSession(BookContext context);

  public SyncInfo getSyncInfo() {
    return null;
  }

  public String getSyncKey(SyncInfo info) {
    return null;
  }

  public abstract void logout();

  public boolean supports(BookContext context) {
    return true;
  }

  public void checkSupported(BookContext context) throws SyncException {
    throw SyncException.fromKey("unsupportedOperation");
  }

  public boolean isOffline() {
    return false;
  }

  public void checkCapability() throws SyncException {
    throw SyncException.fromKey("unsupportedOperation");
  }
}
