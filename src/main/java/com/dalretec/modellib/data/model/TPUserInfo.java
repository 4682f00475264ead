package com.dalretec.modellib.data.model;

import java.io.Serializable;

/**
 * A third-party account's user, handed to complete info.
 */
public class TPUserInfo implements Serializable {
}
