/*
 * Tapping this control asks the personal fragment to show its tab at index 3.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PersonalTabThreeClickListener implements View.OnClickListener{
    final PersonalFragment fragment;
    PersonalTabThreeClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTab(3);
    }
}
