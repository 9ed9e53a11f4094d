package i0;

/**
 * The store a StateHolder gives read access to.
 */
public interface l_2 {
}
