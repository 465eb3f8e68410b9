/*
 * Applies the app-wide typeface held in DataApplication to a whole view tree by walking it depth
 * first.
 */
package cn.belrotra.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrotra.DataApplication;

public class ViewUtils {

	/**
	 * Gives every TextView in the tree under root the app's typeface.
	 */
	public static void adjustLayout(View root) {
		// TextView is tested first, so a TextView subclass is styled and is never searched for
		// children.
		if (root instanceof TextView) {
			// While no typeface is loaded, text views keep their own.
			if (DataApplication.appTypeface != null) {
				((TextView) root).setTypeface(DataApplication.appTypeface);
			}
		} else if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				adjustLayout(group.getChildAt(i));
			}
		}
	}
}
