/*
 * Holds request endpoints as static strings, each built by concatenating BASE_URL or SASS_BAS_URL
 * when the class initializes.
 */
package com.peldevo.mall.ds;

public class Url {
    /**
     * The endpoint strings below copy this value at class initialization, so reassigning BASE_URL
     * later does not change them.
     */
    static public String BASE_URL = "https://shop-backend.example";
    static public String SASS_BAS_URL = "https://platform-backend.example";

    /// 首页banner
    static public String HOME_BANNER = Url.BASE_URL + "/app-customer/v1/home/banner/list";
    /// 首页模型
    static public String HOME_MODULE = Url.BASE_URL + "/app-customer/v1/home/module/list";
    /// 首页分类
    static public String HOME_CATEGORY = Url.BASE_URL + "/app-customer/v1/home/category/list";

    // 商品spu分页
    static public String COMMODITY_SPU_PAGE = Url.BASE_URL + "/app-customer/v1/commodity/spu/page";

    public static class SASS {
        /// 获取版本更新信息
        public static String URL_CURRENT_VERSION = Url.SASS_BAS_URL + "/fl-saas-bin/pm/version/current-version?product=3";
    }
}
