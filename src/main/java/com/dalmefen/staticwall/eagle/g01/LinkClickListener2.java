/*
 * Opens the URL in string resource link2 through MainCategory.openUrl.
 */
package com.dalmefen.staticwall.eagle.g01;

public class LinkClickListener2 extends LinkClickListener0 {

	LinkClickListener2(MainCategory mainCategory) {
		super(mainCategory, R.string.link2);
	}

}
