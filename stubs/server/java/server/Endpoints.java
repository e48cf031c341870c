// A stand-in for the app's servers: what each part implements to add its endpoints.
package server;

/**
 * One part of the app's servers. See {@link Parts} for how to add one.
 */
public interface Endpoints {

    void register(Router router);
}
