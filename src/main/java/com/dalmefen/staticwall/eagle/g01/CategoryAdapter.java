/*
 * Fills the start screen's list from DeviceInfo.categoryLabels and categoryThumbnails, which must
 * be set and of equal length before the list draws. Each row is a new TextView with the category's
 * thumbnail, scaled to 96 x 60, on its left.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One row per category: its thumbnail and its label.
 */
public class CategoryAdapter extends BaseAdapter {

	private final MainCategory activity;

	CategoryAdapter(MainCategory activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return DeviceInfo.categoryLabels.length;
	}

	@Override
	public Object getItem(int position) {
		return DeviceInfo.categoryLabels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = new TextView(activity);
		row.setText(DeviceInfo.categoryLabels[position]);
		try {
			row.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(activity.getResources(),
					WallpaperBitmaps.decodeScaledBitmap(activity, DeviceInfo.categoryThumbnails[position], 96, 60)), null, null, null);
		} catch (Exception e) {
			// A thumbnail that cannot be opened or decoded leaves the row showing its label only.
			e.printStackTrace();
		}
		return row;
	}

}
