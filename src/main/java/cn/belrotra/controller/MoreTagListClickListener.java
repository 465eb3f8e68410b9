package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Spec;

import java.util.ArrayList;

/**
 * Returns a recent tag: the code and name come from recentTags and the id from tagNames.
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
        // Both lists must stay index-aligned. The recent tag's name is the desc it was saved under.
        spec.setName(((MarkItem) this.activity.recentTags.get(position)).getName());
        spec.setDesc(((MarkItem) this.activity.recentTags.get(position)).getName());
        spec.setTid((String) this.tagNames.get(position));
        intent.putExtra("tagEntity", spec);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
