/*
 * Applies one page of talent results to GotTalentFragment's pull-to-refresh grid. The response is
 * parsed into Nodes. Page 0 replaces fragment.talents, later pages append to it, and the adapter
 * then receives the whole list. An empty first page hides the grid and shows a retry placeholder
 * that is built once and then reused. An empty later page only shows a short "no more" toast.
 */
package cn.belrotra.controller.fragment.plaza;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.Node;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;

import java.util.ArrayList;

class GotTalentLoadCallback implements StringCallback {
    final GotTalentFragment fragment;

    GotTalentLoadCallback(GotTalentFragment fragment) {
     this.fragment = fragment;
    }

    private void loadGotTalent(String response) {
     // The refresh indicator is stopped before parsing, so it also ends when the page turns out
     // empty.
     fragment.talentGrid.onRefreshComplete();
     ArrayList<Node> list = ResponseParser.parseNodeList(response);
     if (list.size() == 0) {
      if (fragment.pageIndex == 0) {
       fragment.talentGrid.setVisibility(View.GONE);
       // The placeholder is inflated and added to talentLayout only the first time. Later empty
       // first pages just make it visible again, so it is never added twice.
       if (fragment.contentView == null) {
        fragment.contentView = View.inflate(fragment.getActivity(), R.layout.no_date_layout,
          null);
        LinearLayout no_date_layout = (LinearLayout) fragment.contentView
          .findViewById(R.id.ll_no_date);

        ViewUtils.adjustLayout(no_date_layout);
        ImageView iv_no_data_image = (ImageView) fragment.contentView
          .findViewById(R.id.iv_no_data_image);
        iv_no_data_image.setImageDrawable(fragment.getResources().getDrawable(
          R.drawable.no_net_icon));
        TextView tv_no_data_title = (TextView) fragment.contentView
          .findViewById(R.id.tv_no_data_title);
        // The title reads "network error" and the content reads "tap anywhere to retry".
        tv_no_data_title.setText("网络出错了");
        TextView tv_no_data_content = (TextView) fragment.contentView
          .findViewById(R.id.tv_no_data_content);
        tv_no_data_content.setText("点击任何地方重试");
        // The retry listener keeps this callback to reach the fragment and reload page 0.
        fragment.contentView.setOnClickListener(new GotTalentRetryClickListener(this));
        fragment.talentLayout.addView(fragment.contentView);
       } else {
        fragment.contentView.setVisibility(View.VISIBLE);
       }
      } else {
       Toast.makeText(fragment.getActivity(), "没有了", Toast.LENGTH_SHORT).show();
      }
     } else {
      if (fragment.pageIndex == 0) {
       // A non-empty first page hides the placeholder and shows the grid again. If no placeholder
       // exists, this callback never hid the grid.
       if (fragment.contentView != null) {
        fragment.contentView.setVisibility(View.GONE);
        fragment.talentGrid.setVisibility(View.VISIBLE);
       }
      }
     }
     if (fragment.pageIndex == 0) {
      // Example: page 0 with 10 nodes sets talents to those 10, and page 1 with 10 more grows it
      // to 20.
      fragment.talents = list;
     } else {
      fragment.talents.addAll(list);
     }
     fragment.talentAdapter.updateTalents(fragment.talents);
    }

    @Override
    public void onSuccess(String response) {
     loadGotTalent(response);
    }

    @Override
    public void onFail(String response) {
     fragment.talentGrid.onRefreshComplete();
     // Example: if the request for page 2 fails, pageIndex goes back to 1, so the next pull-up
     // asks for page 2 again. Page 0 stays 0.
     if (fragment.pageIndex > 0) {
      fragment.pageIndex--;
     }
     Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

   }
