/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.dalretec.modellib.data.model.live;

public class LiveOnlineResult {
}
