/*
 * Handles the result of loading the official tag list into the mark fragment's grid. Either
 * outcome can swap the grid for a placeholder view, which is inflated once, stored in the
 * fragment's placeholderView field and added to its container. Later calls only toggle that view's
 * visibility. A failure always shows the placeholder. A success parses the tags, shows the
 * placeholder when none come back, and pushes the list to the grid adapter.
 */
package cn.belrotra.controller.fragment.common;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.DataApplication;
import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

class MarkLoadCallback implements StringCallback {
  final MarkFragment fragment;

  MarkLoadCallback(MarkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFail(String result) {
    // The grid is hidden on every failure, even when it holds tags from an earlier load, and
    // gridItems is left as it was.
    fragment.tagGrid.setVisibility(View.GONE);
    // The placeholder is built lazily the first time it is needed, and the null check stops
    // repeated failures from adding a second copy to the container.
    if (fragment.placeholderView == null) {
      fragment.placeholderView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
      ViewUtils.adjustLayout((LinearLayout) fragment.placeholderView.findViewById(R.id.ll_no_date));
      ((ImageView) fragment.placeholderView.findViewById(R.id.iv_no_data_image)).setImageDrawable(
          fragment.getResources().getDrawable(R.drawable.no_mark_icon));
      ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_title)).setText("没有任何标签");
      ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_content)).setVisibility(
          View.GONE);
      // Tapping the placeholder reloads the fragment. Whichever path builds the view first decides
      // its listener, because the other path reuses that view, and both listeners call reload.
      fragment.placeholderView.setOnClickListener(new MarkEmptyClickListener(this));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      // Converts 80 density-independent units to pixels. For example, density 2.0 gives 160 px,
      // and density 1.33 gives 106.4, which the cast truncates to 106.
      params.bottomMargin = (int) (80 * DataApplication.density);
      params.gravity = Gravity.CENTER;
      fragment.placeholderView.setLayoutParams(params);
      fragment.container.addView(fragment.placeholderView);
    } else {
      // Reusing the view and making it visible again undoes the GONE set by a later successful
      // load.
      fragment.placeholderView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onSuccess(String result) {
    // The parsed tags replace the whole list, since the tag grid has no paging.
    fragment.gridItems = ResponseParser.parseOfficialTags(result);
    // An empty tag list takes the same placeholder path as a failure, except for the tap listener
    // attached if the view is built here.
    if (fragment.gridItems.size() == 0) {
      fragment.tagGrid.setVisibility(View.GONE);
      if (fragment.placeholderView == null) {
        fragment.placeholderView = View.inflate(fragment.getActivity(), R.layout.no_date_layout, null);
        ViewUtils.adjustLayout((LinearLayout) fragment.placeholderView.findViewById(R.id.ll_no_date));
        ((ImageView) fragment.placeholderView.findViewById(R.id.iv_no_data_image)).setImageDrawable(
            fragment.getResources().getDrawable(R.drawable.no_mark_icon));
        ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_title)).setText("没有任何标签");
        ((TextView) fragment.placeholderView.findViewById(R.id.tv_no_data_content)).setVisibility(
            View.GONE);
        fragment.placeholderView.setOnClickListener(new MarkEmptyRetryListener(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = (int) (80 * DataApplication.density);
        params.gravity = Gravity.CENTER;
        fragment.placeholderView.setLayoutParams(params);
        fragment.container.addView(fragment.placeholderView);
      } else {
        fragment.placeholderView.setVisibility(View.VISIBLE);
      }
    } else {
      // Within this callback the grid is only hidden when a placeholder exists, so without one the
      // grid's visibility is left untouched.
      if (fragment.placeholderView != null) {
        fragment.placeholderView.setVisibility(View.GONE);
        fragment.tagGrid.setVisibility(View.VISIBLE);
      }
    }
    // This runs on both branches, so an empty result also clears the adapter's old tags.
    fragment.gridAdapter.updateMarks(fragment.gridItems);
  }
}
