/*
 * Holds a one-element array of resource ids and a zero default.
 */
package app.resources2;

public abstract class ResourceIds {
    public static final int[] RESOURCE_IDS = {2130968695};
    public static final int DEFAULT_VALUE = 0;
}
