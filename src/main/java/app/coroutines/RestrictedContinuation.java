/*
 * Continuation for coroutines with restricted suspension, whose context is the empty coroutine
 * context.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Base class for the continuation that represents coroutines with restricted suspension.
 */
public abstract class RestrictedContinuation extends BaseContinuation {
    public RestrictedContinuation(Continuation completion) {
        super(completion);
        // A null completion skips the check. Any other completion's context must be the
        // EmptyCoroutineContext singleton, compared by reference, or construction throws
        // IllegalArgumentException.
        if (completion != null) {
            if (completion.getContext() != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
