/*
 * Immutable context stored as a left-leaning chain: each node holds a left context and one
 * element, with the oldest entry at the far left. get walks from the newest element leftward. fold
 * recurses left first, so elements are visited from left to right. minusKey rebuilds only the path
 * down to the removed element. size counts nodes, and equality compares sizes before matching each
 * element by key against the other context.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Context made of a [left] context and one more [element].
 * Two combined contexts are equal when they have the same size and every element
 * of one is found, by its [CoroutineContext.Element.getKey], in the other.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
    public CombinedContext(CoroutineContext left, CoroutineContext.Element element) {

        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(element, "element");

        this.left = left;
        this.element = element;
    }

    public final CoroutineContext.Element element;

    public final CoroutineContext left;

    public final int size() {
        // Starts at 2 for this node's element plus the far-left non-combined context, then adds 1
        // per further combined node; for example, ((A,B),C) gives 3.
        int size = 2;
        CombinedContext cur = this;
        while (true) {
            Object next = cur.left;
            cur = next instanceof CombinedContext ? (CombinedContext) next : null;
            if (cur == null) {
                return size;
            }
            ++size;
        }
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {

        Intrinsics.checkNotNullParameter(operation, "operation");

        // Folding the left part first feeds the operation the leftmost element first and this
        // node's element last.
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {

        Intrinsics.checkNotNullParameter(key, "key");

        CombinedContext cur = this;
        while (true) {
            // This node's element is checked first, so the rightmost element with a matching key
            // is returned.
            CoroutineContext.Element element = cur.element.get(key);
            if (element != null) {
                return (E) element;
            }
            Object next = cur.left;
            if (next instanceof CombinedContext) {
                cur = (CombinedContext) next;
                continue;
            } else {
                // The far-left context is not a combined node, so the lookup is handed to it
                // directly.
                return (E) ((CoroutineContext) next).get(key);
            }
        }
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {

        Intrinsics.checkNotNullParameter(key, "key");

        // When this node's element has the key, dropping it leaves left unchanged.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // There are three outcomes. An unchanged left returns this without allocating. A left that
        // became empty leaves just the element. Otherwise a new node is built over the shrunk
        // left; for example, removing A from ((A,B),C) gives (B,C).
        return newLeft == left ? this : newLeft == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) new CombinedContext(newLeft, element);
    }

    @Override
    public int hashCode() {
        // The total is the sum of every element's hash, so contexts holding the same elements in
        // any order hash alike.
        return left.hashCode() + element.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equal sizes make it enough to check that each of this context's elements is present in
        // the other.
        if (!(other instanceof CombinedContext) || ((CombinedContext) other).size() != size()) {
            return false;
        }
        CombinedContext otherContext = (CombinedContext) other;
        // every element of this context must be present in the other one
        CombinedContext cur = this;
        while (true) {
            CoroutineContext.Element element = cur.element;
            if (!Intrinsics.areEqual(otherContext.get(element.getKey()), element)) {
                return false;
            }
            CoroutineContext next = cur.left;
            if (!(next instanceof CombinedContext)) {
                // The far-left context is treated as an element and checked last.
                CoroutineContext.Element last = (CoroutineContext.Element) next;
                return Intrinsics.areEqual(otherContext.get(last.getKey()), last);
            }
            cur = (CombinedContext) next;
        }
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Elements of the other context replace same-key elements here, through the shared
        // plusContext fold.
        return CoroutineContext.DefaultsHolder.plusContext(this, context);
    }

    @Override
    public String toString() {
        // Formats as elements in fold order inside brackets, for example "[A, B]".
        return new StringBuilder().append('[').append((String) fold("", CombinedContextFormatter.INSTANCE)).append(']').toString();
    }

    public static final class CombinedContextFormatter extends Lambda implements Function2 {
        public CombinedContextFormatter() {
            super(2);
        }

        public static final CombinedContextFormatter INSTANCE = new CombinedContextFormatter();

        @Override
        public Object invoke(Object acc, Object element) {
            String acc1 = (String) acc;
            CoroutineContext.Element element1 = (CoroutineContext.Element) element;
            Intrinsics.checkNotNullParameter(acc1, "acc");
            Intrinsics.checkNotNullParameter(element1, "element");
            // The first element is written without a leading separator, and each later one is
            // appended after ", ".
            return acc1.length() == 0 ? (Object) element1.toString() : (Object) (acc1 + ", " + element1);
        }
    }
}
