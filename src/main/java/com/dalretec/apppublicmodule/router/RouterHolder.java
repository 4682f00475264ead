/*
 * Holds one shared CallRouter in a static field, which stays null until something assigns it.
 */
package com.dalretec.apppublicmodule.router;

/**
 * The app's CallRouter, when one is set.
 */
public class RouterHolder {
    private static CallRouter router;

    public static CallRouter getRouter() {
        return router;
    }
}
