/*
 * Paged envelope whose result holds a page of Spu products.
 */
package com.peldevo.mall.ds.bean.home;

import com.peldevo.mall.ds.bean.FlyPage;
import com.peldevo.mall.ds.bean.Spu;

public class FlySpu extends FlyPage<Spu> {

}
