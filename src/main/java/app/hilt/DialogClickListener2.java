/*
 * Click listener with two behaviours, chosen by which constructor built it. Mode 0 closes a dialog
 * and requests details of the in-app product "fullproduct" through billing.ClickGuard, with a
 * PurchaseLauncher handling the response. If billing is not ready yet, it opens the connection
 * instead. Mode 1 flips the selected flag of a DuplicateContact and then notifies the
 * DuplicateAdapter's callback. The two Object fields are cast back to the types that match the
 * mode.
 */
package app.hilt;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

import app.duplicates.ui.DuplicateAdapter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetailsParams;
import kotlin.jvm.internal.Intrinsics;
import srk.apps.llc.newduplicatefileremover.MainActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Holds the AlertDialog in mode 0 or the DuplicateContact in mode 1.
     */
    public final Object first;
    /**
     * Holds the MainActivity in mode 0 or the DuplicateAdapter in mode 1.
     */
    public final Object second;
    /**
     * The constructors set only 0 or 1, and onClick sends every value other than 0 to the contact
     * branch.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlertDialog dialog = (AlertDialog) first;
                MainActivity activity = (MainActivity) second;
                boolean firstRun = MainActivity.firstRun;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                // A new ClickGuard is built on every click, but it is used only in the not-ready
                // branch to start the connection.
                billing.ClickGuard clickGuard = new billing.ClickGuard(activity);
                // Query the in-app product when billing is ready, otherwise connect first
                if (billing.ClickGuard.billingReady) {
                    ArrayList<String> skus = new ArrayList<>();
                    skus.add("fullproduct");
                    ArrayList<String> skuCopy = new ArrayList(skus);

                    BillingClient billingClient = billing.ClickGuard.billingClient;
                    // When the static client is null, the click ends here without a query, even
                    // though billing is flagged as ready.
                    if (billingClient != null) {
                        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                        // "inapp" asks the billing library for a one-time product rather than a
                        // subscription.
                        params.setType("inapp");
                        params.setSkusList(skuCopy);
                        billingClient.querySkuDetailsAsync(params.build(), new billing.ClickGuard.PurchaseLauncher(activity));
                    }
                } else {
                    clickGuard.startConnection(activity);
                }
                break;
            default:
                models.DuplicateContact item =
                        (models.DuplicateContact) first;
                DuplicateAdapter adapter = (DuplicateAdapter) second;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The toggle runs before the callback, so the callback sees the new value; for
                // example, a selected item becomes unselected and then onSelectionChanged fires.
                item.selected = !item.selected;
                adapter.callback.onSelectionChanged();
        }
    }

    /**
     * Builds mode 0, the billing path.
     */
    public DialogClickListener2(AlertDialog alertDialog, MainActivity mainActivity) {
        mode = 0;
        this.first = alertDialog;
        this.second = mainActivity;
    }
    /**
     * Builds mode 1, the contact-selection path.
     */
    public DialogClickListener2(models.DuplicateContact item, DuplicateAdapter adapter) {
        mode = 1;
        this.first = item;
        this.second = adapter;
    }
}
