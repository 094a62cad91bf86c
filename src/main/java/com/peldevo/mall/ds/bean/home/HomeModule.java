/*
 * Models one home-page module: titles, status and images, plus two nested lists, spuList of
 * SkuList and itemList of Item, with Gmt supplying timestamps. Every list starts empty, so a
 * freshly built object can be iterated without null checks. Item carries its price, sale and
 * attribute lists as nested field holders, and its displayed price comes from the first price
 * entry.
 */
package com.peldevo.mall.ds.bean.home;

import com.peldevo.android.comm.MoneyUtil;
import com.peldevo.mall.ds.bean.Gmt;

import java.util.ArrayList;
import java.util.List;

public class HomeModule extends Gmt {

    public String id = "";
    public String title = "";
    public String subTitle = "";
    public String skuCount = "";
    public String type = "";
    public String status = "";
    public String statusValue = "";
    public String sort = "";
    /**
     * SkuList is a non-static inner class, so constructing an element needs an enclosing
     * HomeModule instance.
     */
    public List<SkuList> spuList = new ArrayList<>();
    public String channel = "";
    public String channelValue = "";
    public String content = "";
    public String mainImage = "";
    public List<String> images = new ArrayList<>();
    public List<Item> itemList = new ArrayList<>();

    /**
     * Checks only the upper bound. With two items, index 1 returns the second item and index 2
     * returns null instead of throwing, so callers must pass a non-negative index.
     */
    public Item getItemNoThrow(int index) {
        Item ret = null;
        if (itemList.size() > index) {
            ret = itemList.get(index);
        }

        return ret;
    }

    /**
     * Extends Gmt, so each item carries its own timestamp strings alongside the module's.
     */
    public static class Item extends Gmt {
        public String id = "";
        public String spuId = "";
        public String skuId = "";
        public String name = "";
        public String code = "";
        public String image = "";
        public String saleUnit = "";
        public String state = "";
        public String stateValue = "";
        public String sourceType = "";
        public String sourceTypeValue = "";
        public String subCreate = "";
        public String subModified = "";

        /**
         * Formats the first entry of itemPriceVOList through MoneyUtil.priceRemoveZero, or returns
         * fixed no-price text when that list is empty.
         */
        public String getPriceStr() {
            if (this.itemPriceVOList.isEmpty()) {
                return "无价格";
            }
            return MoneyUtil.priceRemoveZero(this.itemPriceVOList.get(0).price);
        }

        /// 价格列表
        public static class PriceVOList {
            public String id = "";
            public String areaId = "";
            public String itemId = "";
            public String minimumQuantity = "";
            /**
             * Read by Item.getPriceStr when this entry is first in the list.
             */
            public String price = "";
            /// 1-建议零售价
            public String priceType = "";
            /// 1-建议零售价
            public String priceTypeValue = "";
            /// 1 默认
            public String isDefault;
        }

        public static class SellVOList {
            public String id = "";
            public String itemId = "";
            public String areaId = "";
            // 1 PAAS，2 TSYX, 3 BENEFIT
            public String channel = "";
            // 状态 1 开市,0 关市
            public String state = "";
        }

        public static class AttributeVOList {
            public String id = "";
            public String attributeId = "";
            public String itemId = "";
            public String value = "";
            public String attributeName = "";
            public String attributeType = "";
            public String attributeTypeValue = "";
        }

        /// 单品价格
        public List<PriceVOList> itemPriceVOList = new ArrayList<>();
    }

    class SkuList {
        public String id = "";
        public String spuId = "";
        public String itemId = "";
        public String name = "";
        public String categoryName = "";
        public String categoryId = "";
        public List<String> categoryLinkName = new ArrayList<String>(0);
        public String baseName = "";
        public String tag = "";
        public String status = "";
        public String statusValue = "";
        public String title = "";
        public String subTitle = "";
        public String code = "";
        public String image = "";
        public String subImage = "";
        public String minPrice = "";
        public String maxPrice = "";
        public String paymentNumber = "";
        public String priceTab = "";
    }
}
