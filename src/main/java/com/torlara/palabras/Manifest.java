/*
 * Exposes one permission name as a compile-time string constant, nested under permission.
 */
package com.torlara.palabras;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.torlara.palabras.permission.C2D_MESSAGE";
    }
}
