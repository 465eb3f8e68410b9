/*
 * Opens the mark details screen for a tapped tag, passing the tag from the fragment's gridItems
 * list as a Serializable extra named entity.
 */
package cn.belrotra.controller.fragment.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.belrotra.controller.UserMarkDetailsActivity;

import java.io.Serializable;

class MarkItemClickListener implements AdapterView.OnItemClickListener {
  final MarkFragment fragment;

  MarkItemClickListener(MarkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(fragment.getActivity(), UserMarkDetailsActivity.class);
    // The item is looked up by the raw adapter position and cast to Serializable, and the cast
    // fails at runtime if the element does not implement it.
    intent.putExtra("entity", (Serializable) fragment.gridItems.get(position));
    fragment.startActivity(intent);
  }
}
