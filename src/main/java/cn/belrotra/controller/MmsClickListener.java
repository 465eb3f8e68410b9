/*
 * Click handler for the SMS invite entry of AddFriendsActivity; it opens the system contact
 * picker, and the chosen contact comes back to the activity.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * 短信邀请点击监听器: picks a contact, whose number AddFriendsActivity.onActivityResult reads for
 * request code 1.
 */
class MmsClickListener implements View.OnClickListener {

	private final AddFriendsActivity activity;

	MmsClickListener(AddFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		// Code 1 must match the request code that onActivityResult checks.
		this.activity.startActivityForResult(intent, 1);
	}

}
