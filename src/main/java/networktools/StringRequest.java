package networktools;

import network.RequestError;
import network.Responses;

/**
 * A request whose answer is read as text, sent by Volley.
 */
public class StringRequest extends com.android.volley.toolbox.StringRequest {

    public StringRequest(int method, String url, Responses.Listener<String> listener,
                         Responses.ErrorListener errorListener) {
        super(method, url, listener::onResponse,
                error -> errorListener.onErrorResponse(new RequestError(error)));
    }
}
