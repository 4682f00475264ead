/*
 * A message with no fields beyond cmd, taken by GlobalAnimView.addGiftPrizeAnim.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

public class GiftPrizeMsg extends BaseCustomMsg {
}
