/*
 * Continuation base for suspend lambdas that also reports its parameter count through
 * FunctionBase. The arity is fixed at construction, and toString chooses a lambda rendering only
 * for instances that have no completion.
 */
package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class LambdaContinuationImpl extends ContinuationImpl
        implements FunctionBase<Object> {
    /**
     * Parameter count returned by getArity.
     */
    public final int arity;

    public LambdaContinuationImpl(int arity,  Continuation<Object>completion) {
      super(completion);
      this.arity = arity;
    }

    @Override
    public int getArity() {
      return arity;
    }

    @Override
    public String toString() {
        // Without a completion the lambda form is rendered through Reflection; otherwise the base text
        // is used.
        if (getCompletion() == null) {
            String ret = Reflection.renderLambdaToString(this);
            // Throws if the rendering comes back null.
            Intrinsics.checkNotNullExpressionValue(ret, "renderLambdaToString(this)");
            return ret;
        }
        return super.toString();
    }
}
