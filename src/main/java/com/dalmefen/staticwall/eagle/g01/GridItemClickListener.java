/*
 * Starts ActionActivity with the tapped cell's index as the "position" extra; the index points
 * into DeviceInfo.imageAssets, which the pager shares with the grid.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped wallpaper.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final GridViewActivity activity;

	GridItemClickListener(GridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity, ActionActivity.class).putExtra("position", position));
	}

}
