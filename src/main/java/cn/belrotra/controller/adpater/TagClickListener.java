package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.network.ForumApi;
import cn.belrotra.view.mark.OnTagClickListener;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagType;

/**
 * Opens what a tapped tag points to. Undefined tags load a section and every other type loads a
 * thread, keyed by the tag id as a string.
 */
class TagClickListener implements OnTagClickListener {
	private final ForumApi actionService;
	final FeedAdapter owner;
	TagClickListener(FeedAdapter owner,ForumApi service){
		this.owner = owner;
		this.actionService = service;
	}

	@Override
	public void onTagClick(View v, TagInfo tag) {
		// Load failures are only logged.
		try {
			if (tag.type == TagType.Undefined) {
				actionService.loadSection(owner.context, tag.id + "",
						owner.clickListener);
			} else {
				actionService.loadThread(owner.context, tag.id + "",
						owner.clickListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


}
