/*
 * Suspending-lambda continuation that reports a fixed arity through FunctionBase and takes its
 * coroutine context from the completion through ContextContinuation.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Continuation of a suspending lambda with a fixed arity; it uses the
 * context of the completion continuation.
 */

@SuppressWarnings("unused")
public abstract class LambdaContinuation extends ContextContinuation implements FunctionBase {
    private final int arity;

    public LambdaContinuation(int _arity, Continuation completion) {
        super(completion);
        arity = _arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        // Without a completion it renders as a lambda through Kotlin reflection. With one, it uses
        // the inherited "Continuation at" text, which holds the class name.
        if (getCompletion() == null) {
            String str = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(str, "renderLambdaToString(...)");
            return str;
        } else {
            return super.toString();
        }
    }
}
