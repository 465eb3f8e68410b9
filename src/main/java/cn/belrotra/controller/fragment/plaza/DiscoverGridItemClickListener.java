/*
 * Routes taps on the discover grid. One fixed cell opens the full recreation screen, and every
 * other cell opens a list screen for the matching entry of the fragment's discoverList.
 */
package cn.belrotra.controller.fragment.plaza;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.belrotra.controller.AllRecreationActivity;
import cn.belrotra.controller.RecreationListActivity;

import java.io.Serializable;

   class DiscoverGridItemClickListener implements OnItemClickListener {
    final DiscoverFragment fragment;
    DiscoverGridItemClickListener(DiscoverFragment fragment) {
     this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
     // Position 7 opens AllRecreationActivity without reading discoverList, so that list needs no
     // eighth entry for this tap to work.
     if (position == 7) {
      Intent intent = new Intent(fragment.getActivity(), AllRecreationActivity.class);
      fragment.startActivity(intent);

     } else {

      Intent intent = new Intent(fragment.getActivity(), RecreationListActivity.class);
      // The entry must really be Serializable for this cast to succeed, and RecreationListActivity
      // receives it under the "entity" extra key.
      intent.putExtra("entity", (Serializable) fragment.discoverList.get(position));
      fragment.startActivity(intent);
     }
    }
   }
