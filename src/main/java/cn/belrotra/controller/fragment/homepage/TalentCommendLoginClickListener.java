/*
 * Handles the recommendation button on the attention placeholder. It opens TalentCommendedActivity
 * when MainActivity.loggedIn is set and LoginActivity otherwise. The static flag is read at click
 * time, so a login that happens after the placeholder was built still changes the destination.
 */
package cn.belrotra.controller.fragment.homepage;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.LoginActivity;
import cn.belrotra.controller.MainActivity;
import cn.belrotra.controller.TalentCommendedActivity;

class TalentCommendLoginClickListener implements View.OnClickListener {
    final AttentionFragment fragment;

    TalentCommendLoginClickListener(AttentionFragment attentionfragment) {
        fragment = attentionfragment;
    }

    @Override
    public void onClick(View view) {
        if (MainActivity.loggedIn) {
            Intent intent = new Intent(fragment.getActivity(), TalentCommendedActivity.class);
            fragment.startActivity(intent);
        } else {
            Intent intent1 = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent1);
        }
    }
}
