// Replacement for PictureSelector 2.x's PictureBaseActivity: the base of its screens, an AppCompatActivity.
package com.luck.picture.lib;

import androidx.appcompat.app.AppCompatActivity;

public class PictureBaseActivity extends AppCompatActivity {
}
