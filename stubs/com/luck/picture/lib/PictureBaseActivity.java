// Replacement for PictureSelector 2.x's PictureBaseActivity written for this project: the base of its screens, an AppCompatActivity.
package com.luck.picture.lib;

import androidx.appcompat.app.AppCompatActivity;

public class PictureBaseActivity extends AppCompatActivity {
}
