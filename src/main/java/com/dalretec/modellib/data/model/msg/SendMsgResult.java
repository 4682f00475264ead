/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.dalretec.modellib.data.model.msg;

public class SendMsgResult {
}
