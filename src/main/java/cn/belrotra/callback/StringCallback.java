package cn.belrotra.callback;

/**
 * Receives a string result or a failure message.
 */
public interface StringCallback {

    void onFail(String error);

    void onSuccess(String response);
}
