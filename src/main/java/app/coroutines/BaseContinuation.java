package app.coroutines;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.IOException;
import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * An implementation of {@link Continuation} that has no context and supports debugging facilities.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BaseContinuation implements Continuation, CoroutineStackFrame, Serializable {

    // Receives this frame's result once invokeSuspend finishes. resumeWith fails if it is null.
    private final Continuation completion;

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // Only a completion that is itself a frame extends the chain; any other completion ends it
        // with null.
        if (completion instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame)completion;
        }
        return null;
    }


    protected abstract Object invokeSuspend(Object result) throws IOException;

    protected void releaseIntercepted() {
        // does nothing here, ContextContinuation overrides this function
    }

    @Override
    public final void resumeWith(Object result) {
        // This loop unrolls recursion in current.resumeWith(param) to make saner and shorter stack traces on resume
        BaseContinuation current = (BaseContinuation)this;
        // Walks up the completion chain: each finished frame's result becomes the input to its
        // caller's invokeSuspend.
        while (true) {
            // Invoke "resume" debug probe on every resumed continuation, so that a debugging library infrastructure
            // can precisely track what part of suspended callstack was already resumed

            DebugProbesKt.probeCoroutineResumed(current);

            Continuation curCompletion = current.completion;
            Intrinsics.checkNotNull(curCompletion);
            Object outcome;
            try {
                outcome = current.invokeSuspend(result);
                // A suspended frame stops the walk at once, without releasing the intercepted
                // continuation and without touching the caller.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return;
                result = outcome;
            } catch (Throwable exception) {
                result = ResultKt.createFailure(exception);
            }

            // Runs only after this frame has produced its final result.
            current.releaseIntercepted();

            if (curCompletion instanceof BaseContinuation) {
                // unrolling recursion via loop
                current = (BaseContinuation)curCompletion;
            } else {
                // top-level completion reached -- invoke and return
                curCompletion.resumeWith(result);
                return;
            }
        }
    }

    // Subclasses that support creation must override this. The null check on completion fails
    // before the unsupported error is thrown.
    public Continuation create(Object result, Continuation completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public final Continuation getCompletion() {
        return completion;
    }

    public StackTraceElement getStackTraceElement() {
        // Kotlin reads this from a @DebugMetadata annotation, which these classes do not carry.
        return null;
    }

    /**
     * @param completion  completion continuation to receive the result of this continuation.
     */
    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    @Override
    public String toString() {
        // Falls back to the class name when getStackTraceElement returns null.
        Object stackTraceElement = getStackTraceElement();
        if (stackTraceElement == null) {
            stackTraceElement = this.getClass().getName();
        }

        return "Continuation at " + stackTraceElement;
    }
}
