package com.dalretec.rabbitapp.module.club.activity;

import com.pingan.baselibs.base.BaseActivity;

public abstract class BaseTeamActivity extends BaseActivity {

  // does nothing by default; subclasses may override
  public void setTeamName(String name) {

  }
}
