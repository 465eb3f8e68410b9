/*
 * Fills the subjects grid from a network result: the text is parsed into groups whose items are
 * appended to the activity's subjects list. A failure only shows a network-check toast.
 */
package cn.belrotra.controller;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.core.model.category.RecreationCategory;
import cn.belrotra.util.ResponseParser;

import java.util.ArrayList;

class AllSubjectsCallback implements StringCallback {
    final AllSubjectsActivity activity;


    AllSubjectsCallback(AllSubjectsActivity allSubjectsActivity) {

        activity = allSubjectsActivity;
    }

    @Override
    public void onFail(String arg1) {
        Toast.makeText(activity, "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    /**
     * Each group's subjects are added to the grid in turn. An empty response leaves the list
     * unchanged.
     */
    @Override
    public void onSuccess(String value) {
        ArrayList<RecreationCategory> categories = ResponseParser.parseTermGroups(value);
        for (int i = 0; i < categories.size(); i++) {
            RecreationCategory category = categories.get(i);
            activity.subjects.addAll(category.getItems());
            // The adapter is refreshed after every group, each time with the whole accumulated
            // list; earlier subjects are kept, so repeated results append rather than replace.
            activity.adapter.updateItems(activity.subjects);
        }
    }
}
