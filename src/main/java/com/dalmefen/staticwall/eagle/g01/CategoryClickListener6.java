package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener6 extends CategoryClickListener0 {

	CategoryClickListener6(MainCategory mainCategory) {
		super(mainCategory, R.string.link6);
	}

}
