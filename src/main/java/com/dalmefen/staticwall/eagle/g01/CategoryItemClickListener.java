/*
 * Starts GridViewActivity with the tapped row's index as the "category" extra, which
 * DeviceInfo.prepareGridItems reads back to choose that category's asset folder.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the grid of the tapped category.
 */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

	private final MainCategory mainCategory;

	CategoryItemClickListener(MainCategory mainCategory) {
		this.mainCategory = mainCategory;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mainCategory.startActivity(new Intent(mainCategory, GridViewActivity.class).putExtra("category", position));
	}

}
