/*
 * Holds three integer resource ids as constants, assigned once in the static initializer.
 */
package app.resid;

public abstract class ResourceIds {
    public static final int firstResId;
    public static final int secondResId;
    public static final int thirdResId;

    static {
        firstResId = 2130968622;
        secondResId = 2130969294;
        thirdResId = 2130969564;
    }
}
