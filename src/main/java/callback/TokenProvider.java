/*
 * Callback that produces a token string from a given object of type V.
 */
package callback;

public interface TokenProvider<V> {
    
    String onGetToken(V baseActivity);

}
