/*
 * Opens the URL in string resource link3 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener3 extends LinkClickListener0 {

	LinkClickListener3(MainCategory mainCategory) {
		super(mainCategory, R.string.link3);
	}

}
