// Stand-in for kotlinx.coroutines' internal Symbol (internal to kotlinx, so it cannot be referenced):
// a named marker compared by identity.
package app.ads;

public final class Symbol {
    public final String symbol;
    public final int kind;

    public Symbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
