/*
 * Routes taps on the subjects grid. One fixed cell opens the screen listing all subjects, and
 * every other cell opens a list screen for the matching entry of subjectGridItems.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.belrotra.controller.AllSubjectsActivity;
import cn.belrotra.controller.RecreationListActivity;

import java.io.Serializable;

 class SubjectsGridItemClickListener implements OnItemClickListener {
  final SubjectsFragment fragment;

  SubjectsGridItemClickListener(SubjectsFragment fragment) {
   this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
    long id) {
   // Position 5 opens AllSubjectsActivity without indexing subjectGridItems, so that list needs no
   // sixth entry for this tap.
   if (position == 5) {
    Intent intent = new Intent(fragment.getActivity(), AllSubjectsActivity.class);
    fragment.startActivity(intent);
   } else {
    Intent intent = new Intent(fragment.getActivity(), RecreationListActivity.class);
    // The entry must be Serializable at runtime for the cast, and the target screen receives it as
    // the "entity" extra.
    intent.putExtra("entity", (Serializable) fragment.subjectGridItems.get(position));
    fragment.startActivity(intent);
   }
  }

 }
