/*
 * Starts the profile edit screen when the personal page's edit button is tapped. The fragment's
 * host activity serves as the intent's context.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.PersonalEditAcitvity;

/**
 * 监听"编辑"按钮点击事件
 */
class PersonalEditClickListener implements View.OnClickListener {
    final PersonalFragment fragment;
    PersonalEditClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), PersonalEditAcitvity.class);
        fragment.startActivity(intent);

    }
}
