/*
 * Inflates the main activity layout and finds its fragment container once, so callers reach it
 * through a field instead of repeating the lookup.
 */
package com.duplicatephotoremover.duplicatefileremover.filefixer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

/** View binding for res/layout/activity_main.xml: the NavHostFragment container. */
public final class ActivityMainBinding {
    public final View root;
    public final FragmentContainerView navHostFragmentContentMain;

    private ActivityMainBinding(View root) {
        this.root = root;
        this.navHostFragmentContentMain = root.findViewById(R.id.nav_host_fragment_content_main);
    }

    public View getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Has no parent, so the returned root is not attached anywhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so the root is always the inflated view
        // itself; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityMainBinding(root);
    }
}
