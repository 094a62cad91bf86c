/*
 * Builds a fixed VersionInfo sample with a download URL, version 1.0.1, HTML content and
 * is_mandatory "1". Both validate and isForce return true for it.
 */
package com.peldevo.mall.ds.testdata;

import com.peldevo.mall.ds.bean.version.VersionInfo;

public class TestUpdateInfo {
    static public VersionInfo getVersionInfo() {
        VersionInfo info = new VersionInfo();
        info.modified_url = "https://downloads.example/update.apk";
        info.version = "1.0.1";
        info.content = "<p>这是更新信息</p>";
        info.is_mandatory = "1";
        return info;
    }
}
