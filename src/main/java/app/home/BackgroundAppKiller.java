package app.home;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;

import java.util.List;

import coroutines2.j0_2;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/** Collects the icons of installed user apps and kills their background processes. */
@d9.e_2(c = "srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment$listeners$1$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class BackgroundAppKiller extends d9.i_2 implements h9.p_2 {
    public final HomeFragment fragment;
    public final List<ApplicationInfo> apps;

    public BackgroundAppKiller(List<? extends ApplicationInfo> apps, HomeFragment fragment, b9.d_2<? super BackgroundAppKiller> continuation) {
        super(2, (b9.d_2) continuation);
        this.apps = (List<ApplicationInfo>) apps;
        this.fragment = fragment;
    }

    @Override
    public final b9.d_2<z8.g_2> a(Object value, b9.d_2<?> continuation) {
        // Each call builds a fresh instance with the same apps and fragment.
        return (b9.d_2<z8.g_2>) (b9.d_2) new BackgroundAppKiller(this.apps, this.fragment, (b9.d_2) continuation);
    }

    @Override
    public Object g(Object scope, Object continuation) {
        BackgroundAppKiller task = new BackgroundAppKiller(this.apps, this.fragment, (b9.d_2) continuation);
        z8.g_2 unit = z8.g_2.a;
        task.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        j0_2.e(result);
        // Flag 1 marks system apps; they and this app are skipped.
        for (ApplicationInfo info : this.apps) {
            if ((info.flags & 1) != 1 && !e5.c_2.a(info.packageName, "com.duplicatephotoremover.duplicatefileremover.filefixer")) {
                this.fragment.cachedIcons.add(info.loadIcon(this.fragment.packageManager));
            }
        }
        for (ApplicationInfo info : this.apps) {
            if ((info.flags & 1) != 1 && !e5.c_2.a(info.packageName, "com.duplicatephotoremover.duplicatefileremover.filefixer")) {
                // A failure for one package is logged and the loop moves on. With no
                // activityManager nothing is killed, but icons are still collected.
                try {
                    ActivityManager activityManager = this.fragment.activityManager;
                    if (activityManager != null) {
                        activityManager.killBackgroundProcesses(info.packageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return z8.g_2.a;
    }
}
