/*
 * Response envelope whose result is a list of HomeCategory entries.
 */
package com.peldevo.mall.ds.bean;

import com.peldevo.mall.ds.bean.home.HomeCategory;

public class FlyCategory extends FlyList<HomeCategory> {
}
