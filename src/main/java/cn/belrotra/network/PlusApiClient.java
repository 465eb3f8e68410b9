/*
 * Builds JSON bodies for share posts, image and avatar uploads, profile updates, feedback and node
 * votes, and adds each request to the shared DataApplication.requestQueue. Each method returns
 * once the request is queued. Results arrive later through listeners that are given either the
 * caller's StringCallback or the Context. The request classes read the session cookie and token
 * themselves, so callers only supply a Context. No state is kept between calls.
 */
package cn.belrotra.network;

import android.content.Context;

import cn.belrotra.DataApplication;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.BookDetail;
import cn.belrotra.model.FormItem;
import cn.belrotra.model.ListSection;
import cn.belrotra.model.TagData;
import cn.belrotra.util.ApiUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlusApiClient {
    /**
     * Maps the ListSection's name, id, desc, cover, kind and link to title, type, content, image,
     * level and stickers. A JSONException from any put escapes before anything is queued.
     */
    public void publishPost(Context context, ListSection listSection, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("title", listSection.getName());
        body.put("type", listSection.getId());
        body.put("content", listSection.getDesc());
        body.put("image", listSection.getCover());
        body.put("level", listSection.getKind());
        body.put("stickers", listSection.getLink());
        JSONArray tags = new JSONArray();
        // Each item must be a TagData or the cast throws. Each becomes {tag, direction,
        // coordinate:{x, y}}; for example, x 0.5 and y 0.2 give coordinate {"x":0.5,"y":0.2}.
        for (int i = 0; i < listSection.getItems().size(); i++) {
            JSONObject tagObject = new JSONObject();
            TagData tagData = (TagData) listSection.getItems().get(i);
            tagObject.put("tag", tagData.getName());
            tagObject.put("direction", tagData.getDirection());
            JSONObject coordinate = new JSONObject();
            coordinate.put("x", tagData.getX());
            coordinate.put("y", tagData.getY());
            tagObject.put("coordinate", coordinate);
            tags.put(tagObject);
        }
        body.put("tags", tags);
        JSONArray places = new JSONArray();
        // Each extra uses the same tag shape plus a geo object with lon and lat; an empty list
        // still sends an empty places array.
        for (int i2 = 0; i2 < listSection.getExtras().size(); i2++) {
            JSONObject placeObject = new JSONObject();
            TagData tagData2 = (TagData) listSection.getExtras().get(i2);
            placeObject.put("place", tagData2.getName());
            placeObject.put("direction", tagData2.getDirection());
            placeObject.put("coordinate", new JSONObject().put("x", tagData2.getX()).put("y", tagData2.getY()));
            placeObject.put("geo", new JSONObject().put("lon", tagData2.getLon()).put("lat", tagData2.getLat()));
            places.put(placeObject);
        }
        body.put("places", places);

        // Method 1 is Volley's POST; both outcomes go back to stringCallback.
        PublishRequest request = new PublishRequest(
                this,
                1,
                ApiUrls.shareUrl,
                body,
                new PublishSuccessCallback(this, stringCallback),
                new PublishFailCallback(this, stringCallback),
                context);

        DataApplication.requestQueue.add(request);

    }

    /**
     * The upload outcome is broadcast through the Context, because no callback is taken; the file
     * payload is formItem's value.
     */
    public void uploadShareImage(Context context, FormItem formItem) {
        Map hashMap = new HashMap();
        hashMap.put("type", "share-image");
        hashMap.put("format", "jpg");
        hashMap.put("file", formItem.getValue());

        JSONObject body = new JSONObject(hashMap);

        com.android.volley.toolbox.JsonRequest<JSONObject> request = new ImageUploadRequest(
                this,
                1,
                ApiUrls.shareFileUrl,
                body,
                new UploadImageSuccessCallback(this, context),
                new UploadImageFailCallback(this, context),
                context);

        // The timeout is 60000 ms with one retry. With a backoff multiplier of 1.0, Volley adds
        // the current timeout to itself, so the retry waits 120000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, 1, 1.0f));

        DataApplication.requestQueue.add(request);
    }

    /**
     * If a put fails, the error is only logged and the request is still sent with whatever fields
     * were already set.
     */
    public void uploadAvatar(Context context, FormItem formItem, StringCallback stringCallback) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", "user-avatar");
            body.put("format", "jpg");
            body.put("file", formItem.getValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AvatarRequest request = new AvatarRequest(
                this,
                1,
                ApiUrls.userFileUrl,
                body,
                new AvatarSuccessCallback(this, stringCallback),
                new AvatarFailCallback(this, stringCallback),
                context);

        DataApplication.requestQueue.add(request);
    }

    /**
     * Sends a PUT (Volley method 2) containing only the profile fields that are non-null and
     * non-empty; if none qualify, the body is {}.
     */
    public void updateProfile(Context context, BookDetail bookDetail, StringCallback stringCallback) throws JSONException {
        JSONObject body = new JSONObject();
        String author = bookDetail.getAuthor();
        JSONObject wrapper;
        JSONArray nicknames;
        // Example: author Ann gives "field_user_nickname":{"und":[{"value":"Ann"}]}.
        // "".equals(null) is false, so the later null test still skips null.
        if (!("".equals(author) || author == null)) {
            JSONObject nickname = new JSONObject();
            nickname.put("value", author);
            nicknames = new JSONArray();
            nicknames.put(nickname);
            wrapper = new JSONObject();
            wrapper.put("und", nicknames);
            body.put("field_user_nickname", wrapper);
        }
        JSONArray pictures;
        String cover = bookDetail.getCover();
        JSONObject entry;
        if (!("".equals(cover) || cover == null)) {
            entry = new JSONObject();
            // The cover string is sent as the fid, in the same und array shape.
            entry.put("fid", cover);
            pictures = new JSONArray();
            pictures.put(entry);
            wrapper = new JSONObject();
            wrapper.put("und", pictures);
            body.put("field_user_picture", wrapper);
        }
        String intro = bookDetail.getIntro();
        if (!("".equals(intro) || intro == null)) {
            wrapper = new JSONObject();
            // The intro goes under field_user_sex as the und value itself, not inside an array.
            wrapper.put("und", intro);
            body.put("field_user_sex", wrapper);
        }
        String publisher = bookDetail.getPublisher();
        JSONArray birthdays;
        if (!("".equals(publisher) || publisher == null)) {
            // entry is reused: first as the inner {"date": publisher}, then as the outer object,
            // giving {"und":[{"value":{"date":...}}]}.
            entry = new JSONObject();
            entry.put("date", publisher);
            wrapper = new JSONObject();
            wrapper.put("value", entry);
            birthdays = new JSONArray();
            birthdays.put(wrapper);
            entry = new JSONObject();
            entry.put("und", birthdays);
            body.put("field_user_birthday", entry);
        }
        // uid comes from the private "user" preferences and is empty if absent. Example: uid 42
        // gives a path ending in user/42.json, followed by ApiUrls.queryParams.
        String uid = context.getSharedPreferences("user", 0).getString("uid", "");
        StringBuilder stringBuilder = new StringBuilder();
        String url = stringBuilder.append("https://app.example/people/api/user/").append(uid).append(".json").append(ApiUrls.queryParams).toString();

        UserUpdateRequest request = new UserUpdateRequest(this, 2, url, body, new UserUpdateSuccessCallback(this, stringCallback), new UserUpdateFailCallback(this, stringCallback), context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Posts one points vote with value "1" for nodeId, wrapped as {"votes":[vote]}; the results go
     * to the praise listeners built with the Context.
     */
    public void votePoints(Context context, String nodeId) throws JSONException {
        HashMap hashMap = new HashMap();
        hashMap.put("entity_id", nodeId);
        hashMap.put("value_type", "points");
        hashMap.put("tag", "plus1_node_vote");
        hashMap.put("value", "1");
        JSONObject vote = new JSONObject(hashMap);
        JSONArray votes = new JSONArray();
        votes.put(vote);
        JSONObject body = new JSONObject();
        body.put("votes", votes);
        PraiseRequest request = new PraiseRequest(
                this,
                1,
                ApiUrls.setVotesUrl,
                body,
                new PraiseSuccessBroadcaster(this, context),
                new PraiseErrorBroadcaster(this, context),
                context);
        DataApplication.requestQueue.add(request);
    }


    /**
     * content must not be null, since length() is called on it directly.
     */
    public void sendFeedback(Context context, String content, StringCallback stringCallback) throws JSONException {
        Map hashMap = new HashMap();
        hashMap.put("type", "feedback");
        // Example: "Hello world!" has 12 characters, so the title is "Hello worl"; a text of ten
        // characters or fewer is used whole.
        if (content.length() > 10) {
            hashMap.put("title", content.substring(0, 10));
        } else {
            hashMap.put("title", content);
        }
        JSONArray values = new JSONArray();
        JSONObject json = new JSONObject();
        json.put("value", content);
        values.put(json);
        JSONObject feedbackBody = new JSONObject();
        feedbackBody.put("und", values);
        // json is reassigned: it first held the body value, and now becomes the payload built from
        // the type and title map.
        json = new JSONObject(hashMap);
        json.put("field_feedback_body", feedbackBody);
        FeedbackRequest request = new FeedbackRequest(this, 1, ApiUrls.feedbackUrl, json,
                new FeedbackSuccessCallback(this, stringCallback),
                new FeedbackFailCallback(this, stringCallback),
                context);
        DataApplication.requestQueue.add(request);
    }

    /**
     * Sends entity_id, entity_type and tag, with no value, to deleteVotesUrl in the same votes
     * wrapper; the results go to the delete-praise listeners.
     */
    public void voteNode(Context context, String nodeId) throws JSONException {
        HashMap hashMap = new HashMap();
        hashMap.put("entity_id", nodeId);
        hashMap.put("entity_type", "node");
        hashMap.put("tag", "plus1_node_vote");
        JSONObject vote = new JSONObject(hashMap);
        JSONArray votes = new JSONArray();
        votes.put(vote);
        JSONObject body = new JSONObject();
        body.put("votes", votes);
        DeletePraiseRequest request = new DeletePraiseRequest(
                this,
                1,
                ApiUrls.deleteVotesUrl,
                body,
                new DeletePraiseSuccessBroadcaster(this, context),
                new DeletePraiseErrorBroadcaster(this, context),
                context);
        DataApplication.requestQueue.add(request);
    }
}
