/*
 * List-shaped envelope whose constructor presets an empty result list.
 */
package com.peldevo.mall.ds.bean;

import java.util.ArrayList;
import java.util.List;

public class FlyList<T> extends FlyBase<List<T>> {

    public FlyList() {
        this.result = new ArrayList<T>();
    }
}
