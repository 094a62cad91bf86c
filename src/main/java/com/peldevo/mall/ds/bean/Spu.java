/*
 * Models one product as listed by the paged commodity endpoint: ids, category names, images,
 * state, source and a price range held as strings. Every field starts empty rather than null.
 */
package com.peldevo.mall.ds.bean;

import com.peldevo.android.comm.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class Spu {

    /// 商品id
    public String id = "";
    /// 品类id
    public String categoryId = "";
    /// 品类名称
    public String categoryName = "";
    /// 品类全链路名称
    public List<String> categoryLinkName = new ArrayList<>(0);

    public String name = "";
    public String code = "";
    /// 商品主图
    public String image = "";
    /// 商品主图
    public String images = "";
    /// 状态
    public String state = "";
    /// 状态文本描述
    public String stateMessage = "";
    /// 商品来源
    public String sourceType = "";
    /// 商品来源
    public String sourceTypeMessage = "";
    /**
     * 该商品下有多少个单品,paas端在查询商品内的单品个数(分页接口)
     */
    public String itemCount = "";
    /**
     * 最低价格，paas端返回给前端，不需要前端运算，一个商品下有很多个单品，最低价格是精确到分的，所以是不会重复的
     */
    public String minPrice = "";
    /**
     * 最高价格，paas端返回给前端，不需要前端运算，一个商品下有很多个单品，最低价格是精确到分的，所以是不会重复的
     */
    public String maxPrice = "";

    /**
     * Appends a fixed 300x300 image-view query to image, so an empty image yields only the suffix.
     */
    public String getImageUrl() {
        return this.image + "?imageView/1/w/300/h/300";
    }

    /**
     * Only minPrice is shown here; it passes through MoneyUtil.priceRemoveZero, and maxPrice is
     * not used.
     */
    public String getPriceStr() {
        return MoneyUtil.priceRemoveZero(minPrice);
    }
}
