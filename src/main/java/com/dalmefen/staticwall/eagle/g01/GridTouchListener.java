/*
 * Never handles a touch; the constructor ignores the activity it is given.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.view.MotionEvent;
import android.view.View;

/**
 * Leaves every touch to the grid, so it scrolls and takes taps itself.
 */
public class GridTouchListener implements View.OnTouchListener {

	GridTouchListener(GridViewActivity activity) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

}
