package cn.belrotra.controller.adpater;

import android.view.View;

import cn.belrotra.view.mark.OnTagClickListener;
import cn.belrotra.view.mark.TagInfo;
import cn.belrotra.view.mark.TagType;

class TagMarkClickListener implements OnTagClickListener {

	final PhotoFragment fragment;

	TagMarkClickListener(PhotoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTagClick(View view, TagInfo tagInfo) {
		try {
			// Undefined tags use a separate request. Both requests pass the id as a string and
			// report to loadCallback.
			if(tagInfo.type==TagType.Undefined){
				fragment.dataService.loadSection(fragment.getActivity(),""+tagInfo.id,fragment.loadCallback);
			}else{
				fragment.dataService.loadThread(fragment.getActivity(),""+tagInfo.id,fragment.loadCallback);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
