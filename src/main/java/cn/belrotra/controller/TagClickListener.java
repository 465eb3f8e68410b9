/*
 * Loads the target of a clicked photo tag and sends the result to the activity's load callback. An
 * exception is only printed.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.view.mark.OnTagClickListener;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagType;

class TagClickListener implements OnTagClickListener {
	final PhotoDetailsActivity activity;

	TagClickListener(PhotoDetailsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTagClick(View view, TagInfo tag) {
		try {
			// Undefined tags use a separate loader call; both pass the id as a string.
			if (tag.type == TagType.Undefined) {
				activity.deleteLoader.loadSection(activity,
						tag.id + "",
						activity.loadCallback);

			} else {
				activity.deleteLoader.loadThread(activity,
						tag.id + "",
						activity.loadCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
