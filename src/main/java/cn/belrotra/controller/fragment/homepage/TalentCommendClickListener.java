/*
 * Opens TalentCommendedActivity when the attention header's discover text is tapped. No extras are
 * passed, and unlike the placeholder button's listener there is no login check.
 */
package cn.belrotra.controller.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.TalentCommendedActivity;

class TalentCommendClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    TalentCommendClickListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), TalentCommendedActivity.class);
        fragment.startActivity(intent);
    }
}
