package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener1 extends CategoryClickListener0 {

	CategoryClickListener1(MainCategory mainCategory) {
		super(mainCategory, R.string.link1);
	}

}
