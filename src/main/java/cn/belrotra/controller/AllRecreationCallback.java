/*
 * Builds the recreation category page from a network string result. On success the text is parsed
 * into categories, and each one gets an inflated row with its name and a NoScrollGridview of its
 * items, appended to the activity's listLayout. On failure a network-check toast is shown and
 * nothing is added.
 */
package cn.belrotra.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.belrotra.R;
import cn.belrotra.controller.adpater.GridAdapter;
import cn.belrotra.callback.StringCallback;
import cn.belrotra.model.MarkItem;
import cn.belrotra.core.model.category.RecreationCategory;
import cn.belrotra.util.ResponseParser;
import cn.belrotra.util.ViewUtils;
import cn.belrotra.view.NoScrollGridview;

import java.util.ArrayList;

class AllRecreationCallback implements StringCallback {
    final AllRecreationActivity activity;


    AllRecreationCallback(AllRecreationActivity allRecreationActivity) {
        activity = allRecreationActivity;
    }

    /**
     * Rows are only appended, never removed, so a second successful result adds a second copy of
     * every category; an empty parse adds no rows.
     */
    private void renderCategories(String v) {
        ArrayList<RecreationCategory> categories = ResponseParser.parseTermGroups(v);
        for (int i = 0; i < categories.size(); i++) {
            RecreationCategory category = categories.get(i);
            View convertView = View.inflate(activity, R.layout.all_recreation_item, null);
            ViewUtils.adjustLayout((LinearLayout) convertView.findViewById(R.id.ll_all_recreation_item));

            TextView nameView = (TextView) convertView.findViewById(R.id.tv_all_recreation_item_name);
            nameView.setText(category.getName());

            NoScrollGridview gridview = (NoScrollGridview) convertView.findViewById(R.id.gv_all_recreation_item);

            ArrayList<MarkItem> recreations = category.getItems();
            gridview.setAdapter(new GridAdapter(activity, 0, recreations));
            // The listener gets the same list as the adapter, so a grid position indexes the
            // tapped item directly.
            gridview.setOnItemClickListener(new RecreationItemClickListener(this, recreations));

            activity.listLayout.addView(convertView);
        }
    }

    @Override
    public void onFail(String arg1) {
        Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String v) {
        renderCategories(v);
    }

}
