/*
 * Holds one post's text in content; FriendBlogView shows each one as a row.
 */
package com.dalretec.modellib.data.model.dynamic;

public class DynamicModel {

    public String content;
}
