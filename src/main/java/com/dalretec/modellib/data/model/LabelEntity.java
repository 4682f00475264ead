package com.dalretec.modellib.data.model;

import io.realm.RealmObject;

public class LabelEntity extends RealmObject {
}
