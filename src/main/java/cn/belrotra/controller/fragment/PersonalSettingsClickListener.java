/*
 * Starts the settings screen when the personal page's settings button is tapped. The fragment's
 * host activity serves as the intent's context.
 */
package cn.belrotra.controller.fragment;

import android.content.Intent;
import android.view.View;

import cn.belrotra.controller.SettingsActivity;

/**
 * 监听点击设置按钮事件
 */
class PersonalSettingsClickListener implements View.OnClickListener {
    final PersonalFragment fragment;
    PersonalSettingsClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SettingsActivity.class);
        fragment.startActivity(intent);
    }
}
