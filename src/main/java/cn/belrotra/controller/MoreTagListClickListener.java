package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Spec;

import java.util.ArrayList;

/**
 * Returns a recent tag: the code comes from recentTags and the name from tagNames.
 */
class MoreTagListClickListener implements AdapterView.OnItemClickListener {

    final MoreTagListActivity activity;
    private final ArrayList tagNames;

    MoreTagListClickListener(MoreTagListActivity activity, ArrayList tagNames) {
        this.activity = activity;
        this.tagNames = tagNames;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        Spec spec = new Spec();
        spec.setCode(((MarkItem) this.activity.recentTags.get(position)).getImageUrl());
        // Both lists must stay index-aligned. No desc is set on this path.
        spec.setName((String) this.tagNames.get(position));
        spec.setTid((String) this.tagNames.get(position));
        intent.putExtra("tagEntity", spec);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
