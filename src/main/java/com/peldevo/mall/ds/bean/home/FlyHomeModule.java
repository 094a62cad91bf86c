/*
 * List envelope whose result is the home page's HomeModule entries.
 */
package com.peldevo.mall.ds.bean.home;

import com.peldevo.mall.ds.bean.FlyList;

public class FlyHomeModule extends FlyList<HomeModule> {

}
