/*
 * Starts MainCategory with FLAG_ACTIVITY_CLEAR_TOP, so activities above an existing MainCategory
 * in the task are closed, then finishes the grid itself.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Intent;
import android.view.View;

/**
 * Home returns to the start screen and closes the grid.
 */
public class GridButtonClickListener implements View.OnClickListener {

	private final GridViewActivity activity;

	GridButtonClickListener(GridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, MainCategory.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.finish();
	}

}
