/*
 * Drag handler for a tag on the add-mark screen. On press it records the start point in the
 * activity's shared downX/downY, curX/curY and lastX/lastY fields. On each move it updates the
 * current point, lets the activity move the view and makes that point the new reference. On
 * release it writes the tag's anchor position, scaled by Config values, back into the TagInfo and
 * decides whether the gesture was a drag.
 */
package cn.belrotra.controller;

import android.view.MotionEvent;
import android.view.View;

import cn.belrotra.util.Config;
import cn.belrotra.view.mark.TagInfo;

class MarkTouchListener implements View.OnTouchListener {

    final AddMarkActivity activity;

    private final TagInfo tagInfo;

    MarkTouchListener(AddMarkActivity activity, TagInfo tagInfo) {
        this.activity = activity;
        this.tagInfo = tagInfo;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.downX = event.getRawX();
                // Raw coordinates are screen-relative; the status bar height is subtracted from
                // every stored Y so all points share that offset.
                activity.downY = event.getRawY() - activity.getStatusBarHeight();
                activity.curX = event.getRawX();
                activity.curY = event.getRawY() - activity.getStatusBarHeight();
                activity.lastX = event.getRawX();
                activity.lastY = event.getRawY() - activity.getStatusBarHeight();
                break;

            case MotionEvent.ACTION_MOVE:
                activity.curX = event.getRawX();
                activity.curY = event.getRawY() - activity.getStatusBarHeight();
                activity.moveTag(view, tagInfo);

                // Resetting downX/downY after moveTag means each move event sees only the distance
                // since the previous event, while lastX/lastY keep the press point.
                activity.downX = activity.curX;
                activity.downY = activity.curY;
                break;

            case MotionEvent.ACTION_UP:
                /* change tag coordinates */
                switch (tagInfo.side) {
                    case Left:
                        // The anchor sits 15*scale pixels in from the top-left corner for Left
                        // tags and from the top-right corner for Right tags, then is multiplied by
                        // 100 and divided by stateFlag, e.g. left 100, scale 2 and stateFlag 500
                        // give (100+30)*100/500 = 26.
                        tagInfo.x = (view.getLeft() + 15 * Config.scale)
                                * 100 / Config.stateFlag;
                        tagInfo.y = (view.getTop() + 15 * Config.scale)
                                * 100 / Config.stateFlag;
                        break;
                    case Right:
                        tagInfo.x = (view.getRight() - 15 * Config.scale)
                                * 100 / Config.stateFlag;
                        tagInfo.y = (view.getTop() + 15 * Config.scale)
                                * 100 / Config.stateFlag;
                        break;
                    // Tags on any other side keep their stored coordinates.
                    default:
                        break;
                }

                // A release less than 5 pixels from the press point on both axes returns false,
                // leaving the event to the view's own handling such as a click; a longer drag
                // consumes it.
                if ((Math.abs(activity.lastX - activity.curX) < 5)
                        && (Math.abs(activity.lastY - activity.curY) < 5)) {
                    return false;
                } else {
                    return true;
                }
        }
        return false;
    }
}
