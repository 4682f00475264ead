package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class InitConfig extends RealmObject {
}
