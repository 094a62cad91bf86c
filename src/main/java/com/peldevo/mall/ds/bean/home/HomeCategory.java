/*
 * Models one home category entry. isOpen is true only when status equals STATUS_OPEN ("1"), and
 * because the constant is the receiver, the check also handles a null status.
 */
package com.peldevo.mall.ds.bean.home;

public class HomeCategory {
    static public String STATUS_OPEN = "1";

    public String channel = "";
    public String channelValue = "";
    public String gmtCreate = "";
    public String gmtEnd = "";
    public String gmtStart = "";
    public String id = "";
    public String link = "";
    public String name = "";
    public String sort = "";
    /// 版本方式, 只有status == STATUS_OPEN代表开通
    public String status = "";
    public String statusValue = "";

    public boolean isOpen() {
        return STATUS_OPEN.equals(status);
    }
}
