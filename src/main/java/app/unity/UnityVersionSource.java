/*
 * Declares a single accessor that an implementer answers with a version string.
 */
package app.unity;

/**
 * Gives the Unity version the app was built with, or null when it is not known.
 */
public interface UnityVersionSource {
    String getUnityVersion();
}
