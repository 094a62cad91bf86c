/*
 * Describes one released version, including its download URL and whether installing it is
 * mandatory.
 */
package com.peldevo.mall.ds.bean.version;

public class VersionInfo {
    public String id = "";
    public String version = "";
    public String title = "";
    public String sub_title = "";
    public String content = "";
    public String product = "";
    public String type = "";
    public String is_current = "";
    public String is_mandatory = "";
    public String gmt_create = "";
    public String gmt_modified = "";
    public String sub_create = "";
    public String sub_modified = "";
    public String is_deleted = "";
    public String os = "";
    public String modified_url = "";
    public String is_mandatory_value = "";
    public String is_current_value = "";
    public String product_value = "";
    public String type_value = "";
    public String os_value = "";

    /**
     * Accepts the entry only when modified_url is neither null nor empty.
     */
    public boolean validate() {
        return modified_url != null && !modified_url.isEmpty();
    }

    /**
     * True only for exactly "1". Any other value, including null or an empty string, means the
     * update is optional.
     */
    public boolean isForce() {
        return "1".equals(is_mandatory);
    }
}
