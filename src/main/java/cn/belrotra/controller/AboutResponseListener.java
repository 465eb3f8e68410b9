/*
 * Fills the about screen from a Volley JSON response: the object is turned back into text for
 * ResponseParser, and the parsed item's subtitle goes to titleText and its content to bodyText.
 */
package cn.belrotra.controller;

import cn.belrotra.model.ItemInfo;
import cn.belrotra.util.ResponseParser;

import com.android.volley.Response;

import org.json.JSONObject;

class AboutResponseListener implements Response.Listener<JSONObject> {
    final AboutActivity activity;


    AboutResponseListener(AboutActivity boutActivity) {

        activity = boutActivity;
    }

    @Override
    public void onResponse(JSONObject response) {
        ItemInfo information = ResponseParser.parseArticle(response.toString());
        activity.titleText.setText(information.getSubtitle());
        activity.bodyText.setText(information.getContent());
    }

}
