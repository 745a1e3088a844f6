/*
 * Backs GridViewActivity's grid with DeviceInfo.imageAssets, so prepareGridItems must run first.
 * Each cell is a new ImageView holding its asset scaled to 96 x 60.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * One small thumbnail per wallpaper of the open category.
 */
public class GridAdapter extends BaseAdapter {

	private final GridViewActivity activity;

	GridAdapter(GridViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return DeviceInfo.imageAssets.length;
	}

	@Override
	public Object getItem(int position) {
		return DeviceInfo.imageAssets[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(activity);
		try {
			imageView.setImageBitmap(WallpaperBitmaps.decodeScaledBitmap(activity, DeviceInfo.imageAssets[position], 96, 60));
		} catch (Exception e) {
			// An asset that fails to decode leaves an empty cell, so positions still match
			// imageAssets.
			e.printStackTrace();
		}
		return imageView;
	}

}
