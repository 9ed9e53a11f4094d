/*
 * Single-method callback that is handed a MyApplication; BaseServiceComponent in this package
 * implements it.
 */
package app.hilt;

import srk.apps.llc.newduplicatefileremover.MyApplication;

public interface ApplicationCallback {
    void onApplicationReady(MyApplication application);
}
