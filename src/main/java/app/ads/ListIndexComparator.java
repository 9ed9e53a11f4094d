/*
 * Orders strings by their position in StringOrder.ORDER, exposed through the shared
 * ORDER_COMPARATOR instance.
 */
package app.ads;

import ads.StringOrder;

import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator implements Comparator {
    public static final Comparator ORDER_COMPARATOR = new ListIndexComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-String argument throws ClassCastException here.
        String parcelState = (String) obj;
        String parcelState2 = (String) obj2;
        List<String> listOfParcelState = StringOrder.ORDER;
        // Subtracts the two indexes, e.g. 2 and 5 give -3; a string absent from the list gets
        // index -1 and so sorts before every listed one.
        return listOfParcelState.indexOf(parcelState) - listOfParcelState.indexOf(parcelState2);
    }
}
