/*
 * Holds one permission name as a string constant, grouped under a nested class.
 */
package com.velritra.ghesedan;

public final class Manifest {
    public static final class permission {
        /**
         * Compile-time constant, so referencing classes inline its value.
         */
        public static final String C2D_MESSAGE = "com.Velritra.Medrickestan.permission.C2D_MESSAGE";
    }
}
