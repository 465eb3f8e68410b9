/*
 * Tapping this control asks the personal fragment to show its tab at index 1.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PersonalTabOneAltClickListener implements View.OnClickListener {
    final PersonalFragment fragment;
    PersonalTabOneAltClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTab(1);
    }
}
