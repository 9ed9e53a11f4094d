/*
 * Coroutine body, launched on the IO dispatcher by RocketClickHandler, that makes two passes over
 * the fragment's installed-app list. The first pass appends each qualifying app's icon to
 * fragment.cachedIcons, which IconAnimationRunnable reads on the main thread. The second asks the
 * fragment's ActivityManager to kill each qualifying app's background processes.
 */
package app.home;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment;

/** Collects the icons of installed user apps and kills their background processes. */
@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.home.HomeFragment$listeners$1$1$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class BackgroundAppKiller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final List<ApplicationInfo> apps;

    // Keeps the app list and fragment so that create and invoke can build fresh instances with the
    // same inputs.
    public BackgroundAppKiller(List<? extends ApplicationInfo> apps, HomeFragment fragment, Continuation<? super BackgroundAppKiller> continuation) {
        super(2, (Continuation) continuation);
        this.apps = (List<ApplicationInfo>) apps;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackgroundAppKiller(this.apps, this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance is run synchronously with Unit as its result, so throwOnFailure passes
        // and the whole body runs without suspending.
        BackgroundAppKiller task = new BackgroundAppKiller(this.apps, this.fragment, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Flag 1 marks system apps; they and this app are skipped.
        for (ApplicationInfo info : this.apps) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !Intrinsics.areEqual(info.packageName, "com.duplicatephotoremover.duplicatefileremover.filefixer")) {
                this.fragment.cachedIcons.add(info.loadIcon(this.fragment.packageManager));
            }
        }
        // Every icon is collected before any kill is attempted. Each kill sits in its own try, so
        // an exception for one package is printed and the loop moves on to the next.
        for (ApplicationInfo info : this.apps) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !Intrinsics.areEqual(info.packageName, "com.duplicatephotoremover.duplicatefileremover.filefixer")) {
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
        return Unit.INSTANCE;
    }
}
