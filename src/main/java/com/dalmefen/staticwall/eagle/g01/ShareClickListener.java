/*
 * After the same permission check and save as SaveClickListener, sends an ACTION_SEND chooser with
 * a file URI for activity.savedFile, so saveWallpaperImage must have set savedFile before this
 * reads it.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Saves the shown wallpaper, then offers the file to other apps.
 */
public class ShareClickListener implements View.OnClickListener {

	private final ActionActivity activity;

	ShareClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (ActionActivity.checkStoragePermissions(activity)) {
			ActionActivity.saveWallpaperImage(activity, ActionActivity.assetPath);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(activity.savedFile));
			activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
		}
	}

}
