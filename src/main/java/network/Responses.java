package network;

/**
 * Callbacks of a request sent through networktools.RequestManager; both are called on the main
 * thread.
 */
public final class Responses {

    private Responses() {
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }
}
