/*
 * Sets the mark fragment's atTop flag from the touched view's vertical scroll offset while a
 * finger moves over it.
 */
package cn.belrotra.controller.fragment.common;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class MarkTouchListener implements View.OnTouchListener {
  final MarkFragment fragment;

  MarkTouchListener(MarkFragment fragment) {
    this.fragment = fragment;
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
        // Only ACTION_MOVE updates the flag, and a scrollY of zero counts as top. Returning false
        // leaves the event to the view's own scrolling and click handling.
        if (view.getScrollY() == 0) {
          fragment.atTop = true;
        } else {
          fragment.atTop = false;
        }
        break;
    }
    return false;
  }
}
