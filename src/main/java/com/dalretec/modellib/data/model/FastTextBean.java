/*
 * Carries one text field for the fast-match screen.
 */
package com.dalretec.modellib.data.model;

/**
 * The text shown before a fast match.
 */
public class FastTextBean {
    public String text;
}
