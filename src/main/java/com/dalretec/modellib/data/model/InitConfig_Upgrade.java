/*
 * Carries an offered version's number, notes and download url.
 */
package com.dalretec.modellib.data.model;

/**
 * A newer version offered by the server; all fields empty when there is none.
 */
public class InitConfig_Upgrade {

    public String version;

    public String content;

    public String url;
}
