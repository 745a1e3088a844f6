package com.dalmefen.staticwall.eagle.g01;

public class CategoryClickListener2 extends CategoryClickListener0 {

	CategoryClickListener2(MainCategory mainCategory) {
		super(mainCategory, R.string.link2);
	}

}
