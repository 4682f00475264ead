package com.pingan.baselibs.web;

/**
 * What a web page screen does instead of going back, handed to it by the page's opener.
 */
public interface GoBackCustomAction {
}
