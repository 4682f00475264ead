/*
 * Groups topics into history and recent lists.
 */
package com.dalretec.modellib.data.model;

import java.util.List;

public class TopicMoreInfo {

    public List<TopicInfo> history;

    public List<TopicInfo> recent;
}
