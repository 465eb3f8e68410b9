/*
 * Tapping this control asks the personal fragment to show its tab at index 0.
 */
package cn.belrotra.controller.fragment;

import android.view.View;

class PersonalTabZeroClickListener implements View.OnClickListener{
    final PersonalFragment fragment;
    PersonalTabZeroClickListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showTab(0);
    }
}
