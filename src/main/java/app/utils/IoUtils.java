package app.utils;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class IoUtils {
    /**
     * Closes the resource without losing an earlier failure: with no primary, a close error
     * propagates; otherwise it goes to ExceptionsKt.addSuppressed with the primary.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable primary) {
        try {
            if (closeable != null) {
                if (primary == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable secondary) {
                    ExceptionsKt.addSuppressed(primary, secondary);
                }
            }
        } catch (Throwable undeclared) {
            // Checked throwables from close() leave this method as they are, through the unchecked
            // rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
