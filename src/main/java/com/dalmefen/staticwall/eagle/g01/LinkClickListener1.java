/*
 * Opens the URL in string resource link1 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener1 extends LinkClickListener0 {

	LinkClickListener1(MainCategory mainCategory) {
		super(mainCategory, R.string.link1);
	}

}
