/*
 * List envelope of banners. Each Banner's fields have no initializer, so they start as null,
 * unlike HomeCategory's empty strings.
 */
package com.peldevo.mall.ds.bean.home;

import com.peldevo.mall.ds.bean.FlyList;

public class FlyBanner extends FlyList<FlyBanner.Banner> {
    public static class Banner {
        public String channel;
        public String channelValue;
        public String content;
        public String gmtCreate;
        public String gmtEnd;
        public String gmtStart;
        public String id;
        public String image;
        public String link;
        public String name;
        public String sort;
        public String status;
        public String statusValue;
        public String type;
        public String typeValue;
    }
}
