/*
 * P2pNoticeEntity is an empty model class: it declares no fields and no methods, and has only
 * Java's default constructor.
 */
package com.dalretec.modellib.data.model;

public class P2pNoticeEntity {
}
