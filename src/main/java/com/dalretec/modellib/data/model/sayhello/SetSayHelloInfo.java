/*
 * An empty type: it has no fields or methods beyond those of Object.
 */
package com.dalretec.modellib.data.model.sayhello;

public class SetSayHelloInfo {
}
