package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Continuation with a coroutine context whose {@link ContinuationInterceptor}
 * may wrap it into an intercepted continuation.
 */
public abstract class ContextContinuation extends BaseContinuation {
    /**
     * Null when built from a null completion without an explicit context; getContext then fails.
     */
    private final CoroutineContext context;
    /**
     * Null until first requested, this when no interceptor wraps it, and
     * CompletedContinuation.INSTANCE after release. Because it is transient, a deserialized copy
     * starts from null and asks again.
     */
    @SuppressWarnings("FieldMayBeFinal")
    private transient Continuation intercepted;

    public ContextContinuation(Continuation completion, CoroutineContext _context) {
        super(completion);
        context = _context;
    }

    public ContextContinuation(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    @Override
    protected void releaseIntercepted() {
        Continuation<?> intercepted = this.intercepted;
        // Only a continuation the interceptor actually created is handed back. The field is marked
        // released either way.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor)element).releaseInterceptedContinuation(intercepted);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    /**
     * Returns the intercepted continuation, asking the context's interceptor on first use.
     */
    public final Continuation getIntercepted() {
        Continuation intercepted = this.intercepted;
        // Cached after the first call. Once released, the field is non-null, so the interceptor is
        // never asked again.
        if (intercepted == null) {

            CoroutineContext context = getContext();
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) context.get(ContinuationInterceptor.Key);
            if (continuationInterceptor != null) {
                intercepted = continuationInterceptor.interceptContinuation(this);
                // An interceptor that returns null is treated like no interceptor.
                if (intercepted == null) {
                    intercepted = this;
                }
            } else {
                intercepted = this;
            }

            this.intercepted = intercepted;
        }
        return intercepted;
    }
}
