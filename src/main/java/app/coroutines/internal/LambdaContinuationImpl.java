package app.coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public abstract class LambdaContinuationImpl extends ContinuationImpl
        implements FunctionBase<Object> {
    /**
     * The number of parameters the lambda takes, as returned by getArity.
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
        // Without a completion the lambda form is rendered through i9.g_2; otherwise the base text
        // is used.
        if (completion == null) {
            String ret = i9.g_2.a.a(this);
            Intrinsics.d(ret, "renderLambdaToString(this)");
            return ret;
        }
        return super.toString();
    }
}
