/*
 * Receives a request's response body as text, or its error message.
 */
package ad.network;

public interface ResponseListener {
    public void onSuccess(String response);
    public void onError(String error);
}
