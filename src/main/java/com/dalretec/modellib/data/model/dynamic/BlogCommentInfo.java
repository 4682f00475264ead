/*
 * Empty class: no fields to fill and no methods to call.
 */
package com.dalretec.modellib.data.model.dynamic;

public class BlogCommentInfo {
}
