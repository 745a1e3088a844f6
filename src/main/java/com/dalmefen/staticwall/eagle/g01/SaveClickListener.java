/*
 * Only when checkStoragePermissions returns true does it save the asset at the static assetPath
 * and show the toast; otherwise the tap must be repeated once access is granted.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.view.View;
import android.widget.Toast;

/**
 * Saves the shown wallpaper once storage access is granted.
 */
public class SaveClickListener implements View.OnClickListener {

	private final ActionActivity activity;

	SaveClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (ActionActivity.checkStoragePermissions(activity)) {
			ActionActivity.saveWallpaperImage(activity, ActionActivity.assetPath);
			Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
		}
	}

}
