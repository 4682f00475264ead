/*
 * Wraps one DynamicModel, the post itself, under the field blog.
 */
package com.dalretec.modellib.data.model.dynamic;

public class DynamicDetailModel {

    public DynamicModel blog;
}
