package app.hilt;

/**
 * Abstract with no body. It only combines interfaces, and concrete subclasses supply the methods.
 */
public abstract class BaseReceiverComponent implements u8.b_2.b_3, w8.a_2 {
}
