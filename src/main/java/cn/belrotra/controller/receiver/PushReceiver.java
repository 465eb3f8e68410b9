/*
 * Turns push broadcasts into system notifications. For the payload action, the bytes are read as a
 * JSON object: its title and body fill a NotificationCompat.Builder, and its type fields pick the
 * activity and extras for the tap intent. showNotification then wraps that intent in a
 * PendingIntent and posts it. Two term types instead start a ForumApi load and pass the builder,
 * id and intent to a TagsCallback, and routeNotification builds a MarkItem intent from a tag
 * detail response. For the client-id action, the id is saved to the "push" preferences.
 */
package cn.belrotra.controller.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import cn.belrotra.R;
import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.network.ForumApi;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.controller.ArticleDetailsActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.OfficialMainActivity;
import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.OtherMarkMainActivity;
import cn.belrotra.controller.OtherPeopleActivity;
import cn.belrotra.controller.PersonalActivity;
import cn.belrotra.controller.PhotoDetailsActivity;
import cn.belrotra.controller.PlayMethodDetailsActivity;
import cn.belrotra.controller.PlayerActivity;
import cn.belrotra.controller.PlayerCoverActivity;
import cn.belrotra.controller.RecreationDetailsActivity;
import cn.belrotra.controller.RecreationListActivity;
import cn.belrotra.controller.TagMainActivity;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {

	public static StringBuilder logBuffer = new StringBuilder();


	/**
	 * Uses the current uptime as the PendingIntent request code, so notifications posted at
	 * different moments do not resolve to one shared PendingIntent. Under FLAG_UPDATE_CURRENT, a
	 * shared one would have its extras replaced by the newer push. Posting with an id already on
	 * screen replaces that notification.
	 */
	private void showNotification(Context context, int id, NotificationCompat.Builder builder, Intent intent) {
		
		PendingIntent pi = PendingIntent.getActivity(context,
				(int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pi);
		
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(id, builder.build());
	}
	
	/**
	 * Parses text as a tag detail and copies its id, name and category into a MarkItem sent as the
	 * "entity" extra. An official tag opens OfficialMarkMainActivity, unless its category is
	 * "places"; that case and every non-official tag open OtherMarkMainActivity. For example,
	 * official with "tags" goes to OfficialMarkMainActivity, and official with "places" goes to
	 * OtherMarkMainActivity. The method is package-visible, so code in this package that holds the
	 * receiver can call it.
	 */
	final void routeNotification(final Context context, final int id, final NotificationCompat.Builder builder, final Intent intent, final String text) {
		
		MarkTag pushMessage = ResponseParser.parseTagDetail(text);
		
		MarkItem pushTarget = new MarkItem();
		pushTarget.setTid(pushMessage.getId());
		pushTarget.setName(pushMessage.getName());
		pushTarget.setType(pushMessage.getCategory());
		if(pushMessage.isOfficial()) {
			if("places".equals(pushMessage.getCategory())) {
				intent.setClass(context, OtherMarkMainActivity.class);
			} else {
				intent.setClass(context, OfficialMarkMainActivity.class);
			}
		} else {
			intent.setClass(context, OtherMarkMainActivity.class);
		}
		intent.putExtra("entity", pushTarget);
		showNotification(context, id, builder, intent);
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		switch (bundle.getInt("action")) {

		case 10001:
			
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// Math.random() is below 1, so the id falls in 0 to 9999; for example, 0.42317
				// gives 4231.
				int notificationID = (int) (Math.random() * 10000);
				String text = new String(payload);
				
				// Any missing key or wrong JSON type in the getString and getJSONObject chains
				// below throws to the catch at the end, and no notification is posted for that
				// push.
				try {
					JSONObject json = new JSONObject(text);
					
					NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.ic_notification)
					.setContentTitle(json.getString("title"))
					
					.setContentText(json.getString("body"));
					
					builder.setTicker("您有新消息");
					
					builder.setWhen(System.currentTimeMillis());
					builder.setDefaults(Notification.DEFAULT_ALL);
					builder.setAutoCancel(true);
					
					Intent intent2 = new Intent();
					
					
					// Routing reads json.type, then a second type from the object stored under
					// that same key, then ids and a third type from a nested object. Example:
					// {"type":"system","system":{"type":"content","content":{"nid":"7","type":"article"}}}
					// opens ArticleDetailsActivity with nid "7".
					String type = json.getString("type");
					String type2;
					if("system".equals(type)) {
						type2 = json.getJSONObject(type).getString("type");
						
						if("content".equals(type2)) {
							String nid = json.getJSONObject(type).getJSONObject("content").getString("nid");
							String type3 = json.getJSONObject(type).getJSONObject("content").getString("type");
							
							if(type3.equals("share")) {
								intent2.setClass(context, PhotoDetailsActivity.class);
							} else if(type3.equals("article")){
								intent2.setClass(context, ArticleDetailsActivity.class);
							} else if(type3.equals("diy") || type3.equals("game") || type3.equals("experiment")) {
								intent2.setClass(context, PlayMethodDetailsActivity.class);
							} else {
								intent2.setClass(context, RecreationDetailsActivity.class);
							}
							intent2.putExtra("nid", nid);
							showNotification(context, notificationID, builder, intent2);
						} else if("user".equals(type2)) {
							String uid = json.getJSONObject(type).getJSONObject("user").getString("uid");
							String type3 = json.getJSONObject(type).getJSONObject("user").getString("type");
							
							SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
							String currentUid = pref.getString("uid", "");
							
							// superplayer and register each split on whether the pushed uid equals
							// the stored one, choosing the own-profile screen or the other-user
							// screen. Any other user type opens OfficialMainActivity.
							if(type3.equals("superplayer")) {
								if(uid.equals(currentUid)) {
									intent2.setClass(context, PlayerActivity.class);
								} else {
									intent2.setClass(context, PlayerCoverActivity.class);
								}
							} else if(type3.equals("register")){
								if(uid.equals(currentUid)) {
									intent2.setClass(context, PersonalActivity.class);
								} else {
									intent2.setClass(context, OtherPeopleActivity.class);
								}
							} else {
								intent2.setClass(context, OfficialMainActivity.class);
							}
							intent2.putExtra("uid", uid);
							showNotification(context, notificationID, builder, intent2);
						} else if("term".equals(type2)) {
							String tid = json.getJSONObject(type).getJSONObject("term").getString("tid");
							String type3 = json.getJSONObject(type).getJSONObject("term").getString("type");
							
							// For tags and places nothing is posted here. The id, the builder and
							// the intent, which has no class set yet, go to a TagsCallback
							// together with this receiver; the two branches differ only in calling
							// loadThread or loadSection.
							if(type3.equals("tags")) {
								new ForumApi().loadThread(context, tid, new TagsCallback(PushReceiver.this, context, notificationID, builder, intent2));
								
							} else if(type3.equals("places")) {
								new ForumApi().loadSection(context, tid, new TagsCallback(PushReceiver.this, context, notificationID, builder, intent2));
							} else if(type3.equals("stickers")) {
								intent2.setClass(context, TagMainActivity.class);
								intent2.putExtra("tid", tid);
								showNotification(context, notificationID, builder, intent2);
							} else if(type3.equals("subjects")) {
								intent2.setClass(context, RecreationListActivity.class);
								String name = json.getJSONObject(type).getJSONObject("term").getString("name");
								// Only tid and name are set on this MarkItem, whereas
								// routeNotification also sets the type.
								MarkItem pushTarget = new MarkItem();
								
								pushTarget.setTid(tid);
								pushTarget.setName(name);
								intent2.putExtra("entity", pushTarget);
								showNotification(context, notificationID, builder, intent2);
							} else {
								intent2.setClass(context, MainActivity.class);
								showNotification(context, notificationID, builder, intent2);
							}
							
						} else {
							intent2.setClass(context, MainActivity.class);
							showNotification(context, notificationID, builder, intent2);
						}
						
					} else if("content".equals(type)) {
						type2 = json.getJSONObject(type).getString("type");
						
						if("comment".equals(type2)) {
							// The comment subtype still reads nid and type from the nested
							// "content" object and maps them as the system content branch does,
							// then adds a boolean "comment" extra set to true.
							String nid = json.getJSONObject(type).getJSONObject("content").getString("nid");
							String type3 = json.getJSONObject(type).getJSONObject("content").getString("type");
							
							if(type3.equals("share")) {
								intent2.setClass(context, PhotoDetailsActivity.class);
							} else if(type3.equals("article")){
								intent2.setClass(context, ArticleDetailsActivity.class);
							} else if(type3.equals("diy") || type3.equals("game") || type3.equals("experiment")) {
								intent2.setClass(context, PlayMethodDetailsActivity.class);
							} else {
								intent2.setClass(context, RecreationDetailsActivity.class);
							}
							intent2.putExtra("nid", nid);
							intent2.putExtra("comment", true);
							showNotification(context, notificationID, builder, intent2);
							
						} else {
							intent2.setClass(context, MainActivity.class);
							showNotification(context, notificationID, builder, intent2);
						}
					} else if("user".equals(type)) {
						type2 = json.getJSONObject(type).getString("type");
						// Follow reuses the same uid comparison and screen mapping as the system
						// user branch, reading from the nested "user" object.
						if("follow".equals(type2)) {
							String uid = json.getJSONObject(type).getJSONObject("user").getString("uid");
							String type3 = json.getJSONObject(type).getJSONObject("user").getString("type");
							
							SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
							String currentUid = pref.getString("uid", "");
							
							if(type3.equals("superplayer")) {
								if(uid.equals(currentUid)) {
									intent2.setClass(context, PlayerActivity.class);
								} else {
									intent2.setClass(context, PlayerCoverActivity.class);
								}
							} else if(type3.equals("register")){
								if(uid.equals(currentUid)) {
									intent2.setClass(context, PersonalActivity.class);
								} else {
									intent2.setClass(context, OtherPeopleActivity.class);
								}
							} else {
								intent2.setClass(context, OfficialMainActivity.class);
							}
							intent2.putExtra("uid", uid);
							showNotification(context, notificationID, builder, intent2);
						} else {
							intent2.setClass(context, MainActivity.class);
							showNotification(context, notificationID, builder, intent2);
						}
						
					} else {
						// Any other top-level type opens MainActivity with no extras.
						intent2.setClass(context, MainActivity.class);
						showNotification(context, notificationID, builder, intent2);
					}
						
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			// The client id is only stored: the server has no endpoint to receive it.
			context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("clientid", cid).commit();
			break;

		default:
			break;
		}
	}
}
