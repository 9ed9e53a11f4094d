/*
 * Keeps one process-wide Dialog reference in a static field, null until assigned.
 */
package app.ads2;

import android.app.Dialog;

public final class DialogHolder {
	public static Dialog dialog = null;
}
