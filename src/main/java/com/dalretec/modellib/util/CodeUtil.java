/*
 * Returns one fixed string, the same on every call, and keeps no state.
 */
package com.dalretec.modellib.util;

/**
 * The key the client and server share for field encryption and signatures.
 */
public class CodeUtil {

    public static String initLibCode() {
        return "rabbit-sysm-2025";
    }
}
