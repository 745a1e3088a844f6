/*
 * Supplies ActionActivity's ViewPager from DeviceInfo.imageAssets: each page is an ImageView
 * holding its asset scaled to screenWidth x screenHeight and center-cropped. It is added to the
 * container when created and removed when destroyed.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full screen page per wallpaper of the open category.
 */
public class WallpaperPagerAdapter extends PagerAdapter {

	private final ActionActivity activity;

	WallpaperPagerAdapter(ActionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return DeviceInfo.imageAssets.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		try {
			imageView.setImageBitmap(WallpaperBitmaps.decodeScaledBitmap(activity, DeviceInfo.imageAssets[position],
					DeviceInfo.screenWidth, DeviceInfo.screenHeight));
		} catch (Exception e) {
			// A failed decode still adds a blank page, keeping pages aligned with imageAssets.
			e.printStackTrace();
		}
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity is enough.
		return view == object;
	}

}
