/*
 * Finishes GridViewActivity, so the screen beneath it shows again.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.view.View;

/**
 * Back closes the grid.
 */
public class GridBackClickListener implements View.OnClickListener {

	private final GridViewActivity activity;

	GridBackClickListener(GridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
