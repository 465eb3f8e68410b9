/*
 * Forwards a tap on a gallery grid cell to the owning fragment's openItem, passing the adapter
 * position unchanged.
 */
package cn.belrotra.controller.fragment.common;

import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  final GalleryFragment fragment;

  GalleryItemClickListener(GalleryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.openItem(position);
  }
}
