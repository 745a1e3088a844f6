/*
 * Opens the URL in string resource link4 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener4 extends LinkClickListener0 {

	LinkClickListener4(MainCategory mainCategory) {
		super(mainCategory, R.string.link4);
	}

}
