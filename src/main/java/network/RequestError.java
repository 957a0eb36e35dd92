package network;

import com.android.volley.VolleyError;

/**
 * The failure of a request: no answer, or an HTTP error status.
 */
public class RequestError extends VolleyError {

    public RequestError(VolleyError cause) {
        super(cause);
    }
}
