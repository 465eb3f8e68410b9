package cn.belrotra.controller.fragment.plaza;

import android.widget.Toast;

import cn.belrotra.callback.StringCallback;
import cn.belrotra.util.ResponseParser;

/**
 * Fills the subject grid from the recommended-subjects reply. The grid shows its sixth cell as
 * the "all subjects" entry.
 */
class SubjectsRequestCallback implements StringCallback {
    final SubjectsFragment fragment;

    SubjectsRequestCallback(SubjectsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String errMsg) {
        Toast.makeText(fragment.getActivity(), "请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        fragment.subjectGridItems = ResponseParser.parseTermList(result);
        fragment.gridAdapter.updateItems(fragment.subjectGridItems);
    }
}
