/*
 * Holds a gift's name and how many the user has.
 */
package com.dalretec.modellib.data.model;

public class MyGift {

    private String name;

    private int num;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }
}
