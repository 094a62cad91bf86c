/*
 * A mutable holder for the home page's banners, modules, categories and a per-category product
 * map. Each setter replaces a list's contents in place, so adapters holding these lists keep
 * seeing current data.
 */
package com.peldevo.mall.ui.home;

import com.peldevo.mall.ds.bean.Spu;
import com.peldevo.mall.ds.bean.home.FlyBanner;
import com.peldevo.mall.ds.bean.home.HomeCategory;
import com.peldevo.mall.ds.bean.home.HomeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeData {
    public List<FlyBanner.Banner> banners = new ArrayList<>();
    public List<HomeModule> modules = new ArrayList<>();
    public List<HomeCategory> categories = new ArrayList<>();
    public Map<HomeCategory, List<Spu>> spuMap = new HashMap<>();

    public void setBanners(List<FlyBanner.Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
    }

    public void setModules(List<HomeModule> modules) {
        this.modules.clear();
        this.modules.addAll(modules);
        // Replacing the modules also empties the per-category product map.
        spuMap.clear();
    }

    public void setCategories(List<HomeCategory> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
    }
}
