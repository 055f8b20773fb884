/*
 * Defines the cloud-to-device message permission string for this package.
 */
package com.fenlavan.google.rome2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenlavan.google.rome2.permission.C2D_MESSAGE";
    }
}
