/*
 * Queues a paged POST for the messages list. The body is empty and the page number is appended to
 * the URL. TokenPageRequest adds session headers and wraps the raw reply text, and
 * ThirdLoginCallback and LoginBackListener relay success or failure to the caller.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ApiUrls;

import com.android.volley.Request;

import org.json.JSONObject;

public class ShareLoginCallback {
    public void loadMessages(Context context, int page, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        // Page 2 appends "&page=2" to ApiUrls.messagesListUrl; the number is concatenated as
        // given.
        String messagesUrl = ApiUrls.messagesListUrl + "&page=" + page;
        TokenPageRequest request = new TokenPageRequest(this,Request.Method.POST, messagesUrl, body , new ThirdLoginCallback(this,stringCallback), new LoginBackListener(this,stringCallback), context);
        DataApplication.requestQueue.add(request);
    }
}
