/*
 * Confirm button of the address search screen: wraps the typed text as the title of a new
 * BookBrief and returns it to the calling screen under the key "entity".
 */
package cn.belrotra.controller;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.belrotra.model.BookBrief;

class AddressSearchConfirmListener implements View.OnClickListener{

    final AddressSearchActivity activity;

    AddressSearchConfirmListener(AddressSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        BookBrief entity = new BookBrief();
        // Surrounding whitespace is trimmed from the typed text before it becomes the title.
        entity.setTitle(activity.bodyText.getText()
                .toString().trim());
        Intent intent = new Intent();
        intent.putExtra("entity", entity);
        // setResult must come before finish so the caller receives RESULT_OK together with the
        // intent.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
