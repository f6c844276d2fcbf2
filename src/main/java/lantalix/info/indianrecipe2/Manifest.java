/*
 * Holds this package's C2D_MESSAGE permission name as a string constant.
 */
package lantalix.info.indianrecipe2;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="lantalix.info.indianrecipe2.permission.C2D_MESSAGE";
  }
}
