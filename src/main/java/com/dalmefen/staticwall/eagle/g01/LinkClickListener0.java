/*
 * Each instance holds one string resource id and passes that string to MainCategory.openUrl on
 * tap; the subclasses only choose another id.
 */
package com.dalmefen.staticwall.eagle.g01;

import android.view.View;

/**
 * Opens the link of infoButton0. LinkClickListener1..6 open the other buttons' links.
 */
public class LinkClickListener0 implements View.OnClickListener {

	private final MainCategory mainCategory;
	private final int link;

	LinkClickListener0(MainCategory mainCategory) {
		this(mainCategory, R.string.link0);
	}

	LinkClickListener0(MainCategory mainCategory, int link) {
		this.mainCategory = mainCategory;
		this.link = link;
	}

	@Override
	public void onClick(View view) {
		MainCategory.openUrl(mainCategory, mainCategory.getString(link));
	}

}
