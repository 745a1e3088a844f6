/*
 * Opens the URL in string resource link6 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener6 extends LinkClickListener0 {

	LinkClickListener6(MainCategory mainCategory) {
		super(mainCategory, R.string.link6);
	}

}
