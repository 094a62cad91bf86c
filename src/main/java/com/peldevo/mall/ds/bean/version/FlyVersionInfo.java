/*
 * Envelope for the current-version endpoint, carrying separate Android and iOS entries. hasUpdate
 * returns false unless validate passes and the Android entry is present. Only then does it compare
 * versions.
 */
package com.peldevo.mall.ds.bean.version;

import android.content.Context;

import com.peldevo.mall.ds.bean.FlyBase;
import io.github.g00fy2.versioncompare.Version;

public class FlyVersionInfo extends FlyBase<FlyVersionInfo.Result> {


    public boolean hasUpdate(Context cxt) {
        boolean ret;
        if (validate() && result.android != null) {
            //  当前版本号
            Version currentVersion = new Version("1.2.3");
            ret = currentVersion.isLowerThan(result.android.version);
        } else {
            ret = false;
        }

        return ret;
    }

    public static class Result {
        public VersionInfo android;
        public VersionInfo ios;
    }
}
