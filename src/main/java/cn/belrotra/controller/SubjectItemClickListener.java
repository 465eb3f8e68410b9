/*
 * List item handler on the all-subjects screen that opens RecreationListActivity for the tapped
 * subject.
 */
package cn.belrotra.controller;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final AllSubjectsActivity activity;

    SubjectItemClickListener(AllSubjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, RecreationListActivity.class);
        // The position indexes subjects directly, so the list must show that list in order; the
        // subject is passed as the Serializable "entity" extra.
        intent.putExtra("entity", (Serializable) activity.subjects.get(position));
        activity.startActivity(intent);
    }
}
