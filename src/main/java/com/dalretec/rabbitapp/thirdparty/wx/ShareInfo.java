/*
 * Plain mutable fields with no checks; callers fill them in and read them directly.
 */
package com.dalretec.rabbitapp.thirdparty.wx;

/**
 * What to share and where (platform).
 */
public class ShareInfo {
    public int type;
    public int platform;
    public String image;
    public String title;
    public String content;
    public String link;
}
