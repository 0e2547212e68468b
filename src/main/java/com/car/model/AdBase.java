/*
 * Plain data holding a name and a numeric type.
 */
package com.car.model;

public class AdBase {
    public String name;
    public int type;
}
