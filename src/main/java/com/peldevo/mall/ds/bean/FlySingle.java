/*
 * Package-private envelope for a single result object that adds nothing to FlyBase.
 */
package com.peldevo.mall.ds.bean;

class FlySingle<T> extends FlyBase<T> {
}
