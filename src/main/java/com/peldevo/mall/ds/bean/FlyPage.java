/*
 * Paged envelope whose result holds page counters and the current page's items.
 */
package com.peldevo.mall.ds.bean;

import java.util.ArrayList;
import java.util.List;

public class FlyPage<T> extends FlyBase<FlyPage.Result<T>> {

    public boolean hasMoreData() {
        return this.result != null && this.result.hasMore();
    }

    public static class Result<T> {
        public int allPage;
        public int allRecord;
        public int pageNum;
        public int pageSize;
        public List<T> list;

        public Result() {
            list = new ArrayList<T>();
        }

        /**
         * True while pageNum is below allPage: page 2 of 3 gives true, page 3 of 3 gives false.
         */
        public boolean hasMore() {
            return pageNum < allPage;
        }
    }
}
