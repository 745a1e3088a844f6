/*
 * On tap, writes the bitmap from ActionActivity.loadAssetBitmap as a quality-100 JPEG into the
 * folder DeviceInfo.getStoragePath picks, then calls applyWallpaper.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Writes the shown wallpaper as examplewall_wallpaper.jpg, which applyWallpaper reads.
 */
public class ApplyClickListener implements View.OnClickListener {

	private final ActionActivity activity;

	ApplyClickListener(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			String dir = DeviceInfo.getStoragePath(activity.getDir(DeviceInfo.appName, Context.MODE_PRIVATE), activity.getPackageName());
			try (FileOutputStream out = new FileOutputStream(new File(dir, "examplewall_wallpaper.jpg"))) {
				ActionActivity.loadAssetBitmap(activity).compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when the write failed, so applyWallpaper may meet a missing or partly written
		// file.
		activity.applyWallpaper();
	}

}
