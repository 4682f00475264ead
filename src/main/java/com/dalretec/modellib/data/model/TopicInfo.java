/*
 * Holds a topic's id, name and text background value.
 */
package com.dalretec.modellib.data.model;

public class TopicInfo {

    public String id;

    public String name;

    public int textBg;
}
