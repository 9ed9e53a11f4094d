package v0;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.o_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class a_2 {

    /**
     * The owner must implement both o_2 and h0_2. It is passed along with its own i().
     */
    public static <T extends o_2 & h0_2> a_2 b(T owner) {
        return new b_2(owner, owner.i());
    }

    @Deprecated
    public abstract void a(String prefix, FileDescriptor fd,
                           PrintWriter writer, String[] args);
}
