/*
 * The payload sent by NimCustomMsgManager.sendSceneMessage; scene holds the scene string.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * This user enters (ENTER_SCENE) or quits (QUIT_SCENE) a call scene.
 */
public class SceneMsg extends BaseCustomMsg {
    public String scene;
}
