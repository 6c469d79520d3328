/*
 * Argument and state checks that throw IllegalArgumentException with a message built from the
 * given text. On success they return the value, so a check can sit inside an expression.
 */
package app.util;

public abstract class Preconditions {

    /**
     * Only expected is tested; value is returned unchanged without being checked.
     */
    public static <T> T requireStateValue(String description, T value, boolean expected) {
        if (!expected) {
            throw new IllegalArgumentException("state should be: " + description);
        }

        return value;
    }

    public static void requireState(String description, boolean expected) {
        if (!expected) {
            throw new IllegalArgumentException("state should be: " + description);
        }
    }

    public static <T> T requireNonNull(String name, T value) {
        if (value == null) {
            throw new IllegalArgumentException(name + " can not be null");
        }

        return value;
    }
}
