/*
 * Tapping this control asks the personal fragment to show its tab at index 2.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PersonalTabTwoClickListener implements View.OnClickListener{
    final PersonalFragment fragment;
    PersonalTabTwoClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTab(2);
    }
}
