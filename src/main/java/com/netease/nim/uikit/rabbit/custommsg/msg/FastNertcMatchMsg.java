/*
 * The payload parsed for the supei_audio_edition cmd. audio_edition is compared as a string, not a
 * number.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * The server's choice of call engine for a fast match ("supei_audio_edition"): "2.0" is NERtc.
 */
public class FastNertcMatchMsg extends BaseCustomMsg {
    public String audio_edition;
}
