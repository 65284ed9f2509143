/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package android.inside.dream11;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="ayaz.inside.dream11new.permission.C2D_MESSAGE";
    }
}
