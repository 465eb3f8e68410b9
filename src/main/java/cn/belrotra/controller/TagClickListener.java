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
			// Undefined tags use a separate loader call; both pass the label as a string, so a
			// null label becomes "null".
			if (tag.type == TagType.Undefined) {
				activity.deleteLoader.loadUndefinedTag(activity,
						tag.label + "",
						activity.loadCallback);

			} else {
				activity.deleteLoader.loadTag(activity,
						tag.label + "",
						activity.loadCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
