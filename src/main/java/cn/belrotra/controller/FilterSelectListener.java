/*
 * Maps a tapped position in the filter list to a GPUImage filter, stores it on the edit activity
 * and applies it to the activity's image view.
 */
package cn.belrotra.controller;

import android.view.View;

import cn.belrotra.controller.adpater.OnItemClickListener2;

class FilterSelectListener implements OnItemClickListener2 {
    final EditImageActivity activity;

    FilterSelectListener(EditImageActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Positions 1 to 3 create filters o, h and u, position 4 a grayscale filter and position 0
        // the plain GPUImageFilter.
        if (position == 1) {
            this.activity.imageFilter = new jp.co.cyberagent.android.gpuimage.o();
        } else if (position == 2) {
            this.activity.imageFilter = new jp.co.cyberagent.android.gpuimage.h();
        } else if (position == 3) {
            this.activity.imageFilter = new jp.co.cyberagent.android.gpuimage.u();
        } else if (position == 4) {
            this.activity.imageFilter = new jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter();
        } else if (position == 0) {
            this.activity.imageFilter = new jp.co.cyberagent.android.gpuimage.GPUImageFilter();
        }
        // Any other position leaves imageFilter unchanged, so the current filter is just set
        // again.
        this.activity.gpuImageView.setFilter(this.activity.imageFilter);
    }
}
