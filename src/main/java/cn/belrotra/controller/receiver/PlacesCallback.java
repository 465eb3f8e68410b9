package cn.belrotra.controller.receiver;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cn.belrotra.callback.StringCallback;

/**
 * Hands the loaded mark to the receiver, which posts the notification that opens it. A failed load
 * posts nothing.
 */
class PlacesCallback implements StringCallback {

	final PushReceiver receiver;
	private final Context context;
	private final int id;
	private final NotificationCompat.Builder builder;
	private final Intent intent;

	PlacesCallback(PushReceiver receiver, Context context, int id, NotificationCompat.Builder builder, Intent intent) {
		this.receiver = receiver;
		this.context = context;
		this.id = id;
		this.builder = builder;
		this.intent = intent;
	}

	@Override
	public void onFail(String message) {
	}

	@Override
	public void onSuccess(String result) {
		receiver.routeNotification(context, id, builder, intent, result);
	}
}
