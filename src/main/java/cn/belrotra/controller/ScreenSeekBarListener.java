/*
 * Feeds every seek bar progress change into the filter screen's selectDistance, whether the change
 * came from the user or from code.
 */
package cn.belrotra.controller;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class ScreenSeekBarListener implements OnSeekBarChangeListener {

	final ScreenActivity activity;
	
	ScreenSeekBarListener(ScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.selectDistance(progress);
	}

	/**
	 * Touch start and stop need no action, because only the progress value reaches the screen.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// do nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// do nothing
	}

}
