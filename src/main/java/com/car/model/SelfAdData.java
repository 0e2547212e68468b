/*
 * One offer as Gson reads it from the offers file; type selects which ad kind it feeds.
 */
package com.car.model;

public class SelfAdData {
    public String title;
    public String sdesc;
    public String icon;
    public String iconurl;
    public String res;
    public String url;
    public int type;
}
