/*
 * Turns a tag-detail response into a MarkItem and opens the screen for it. Official tags of
 * category "places" and all unofficial tags open OtherMarkMainActivity, and other official tags
 * open OfficialMarkMainActivity.
 */
package cn.belrotra.util;

import android.content.Context;
import android.content.Intent;

import cn.belrotra.model.MarkItem;
import cn.belrotra.model.MarkTag;
import cn.belrotra.controller.OfficialMarkMainActivity;
import cn.belrotra.controller.OtherMarkMainActivity;

public class ActivityNavigator {

    public static void openMarkActivity(Context context, String response) {
        MarkTag markTag = ResponseParser.parseTagDetail(response);

        MarkItem tag = new MarkItem();
        tag.setTid(markTag.getId());
        tag.setName(markTag.getName());
        tag.setType(markTag.getCategory());

        Intent intent = new Intent();
        if (markTag.isOfficial()) {
            if ("places".equals(markTag.getCategory())) {
                intent.setClass(context, OtherMarkMainActivity.class);
            } else {
                intent.setClass(context, OfficialMarkMainActivity.class);
            }
        } else {
            intent.setClass(context, OtherMarkMainActivity.class);
        }
        // Only the id, name and category from the parsed tag go into the extra, and the target
        // screen must read it back under the same "entity" key.
        intent.putExtra("entity", tag);
        context.startActivity(intent);
    }
}
