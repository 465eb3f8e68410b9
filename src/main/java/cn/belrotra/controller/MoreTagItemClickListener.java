/*
 * Turns a click in the sticker grid into a Spec and hands it back to the calling screen. The
 * sticker at the clicked position supplies the image URL as code, plus its name, tid and
 * description. The Spec goes under "tagEntity" with result -1 (Activity.RESULT_OK), and then the
 * list screen finishes.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.model.MarkItem;
import cn.belrotra.model.Spec;

class MoreTagItemClickListener implements AdapterView.OnItemClickListener {

    final MoreTagCallback parent;

    MoreTagItemClickListener(MoreTagCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent = new Intent();
        Spec spec = new Spec();
        // The position indexes tagList directly, so the grid must show tagList in the same order
        // with no extra rows before it.
        spec.setCode(((MarkItem) this.parent.activity.tagList.get(position)).getImageUrl());
        spec.setName(((MarkItem) this.parent.activity.tagList.get(position)).getName());
        spec.setTid(((MarkItem) this.parent.activity.tagList.get(position)).getTid());
        spec.setDesc(((MarkItem) this.parent.activity.tagList.get(position)).getDescription());
        intent.putExtra("tagEntity", spec);
        this.parent.activity.setResult(-1, intent);
        this.parent.activity.finish();
    }
}
