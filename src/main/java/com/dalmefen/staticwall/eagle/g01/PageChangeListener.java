/*
 * Also runs on setCurrentItem. Save and Share read assetPath, so it must follow the page;
 * clearCheck reports id -1, which RadioCheckListener ignores.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.support.v4.view.ViewPager;

/**
 * Keeps ActionActivity's static position and assetPath on the shown page and clears the
 * action buttons.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	PageChangeListener(ActionActivity activity) {
	}

	@Override
	public void onPageSelected(int page) {
		ActionActivity.position = page;
		ActionActivity.assetPath = DeviceInfo.imageAssets[page];
		ActionActivity.radioGroup.clearCheck();
	}

}
