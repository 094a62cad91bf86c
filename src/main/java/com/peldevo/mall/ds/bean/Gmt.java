/*
 * Base holder for creation, modification and display-window timestamp strings, each starting
 * empty.
 */
package com.peldevo.mall.ds.bean;

public class Gmt {
    public String gmtCreate = "";
    public String gmtCreateStr = "";
    public String gmtModified = "";
    public String gmtModifiedStr = "";
    public String gmtShowStart = "";
    public String gmtShowEnd = "";
}
