/*
 * Estimates CPU load from the frequency files under /sys/devices/system/cpu and posts it to the
 * view model as a percentage. It runs as a coroutine body: a caller such as CpuUsagePoller
 * launches it, and the coroutine machinery uses create to build a fresh instance and then runs
 * invokeSuspend. invokeSuspend counts the entries in the cpu directory, adds up the max, min and
 * current frequency readings once per counted entry, and turns the sums into a 0–100 value. That
 * value is written to the view model's count field, and count is then posted to progress.
 */
package app.home;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel;

@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel$getData$2$run$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CpuUsageCalculator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public CpuUsageCalculator(HomeViewModel homeViewModel, Continuation<? super CpuUsageCalculator> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = homeViewModel;
    }

    // Builds a new instance with the given continuation and runs its body right away on the
    // calling thread, ignoring the first argument.
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        CpuUsageCalculator calculator = new CpuUsageCalculator(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        calculator.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HomeViewModel homeViewModel = this.viewModel;
        Objects.requireNonNull(homeViewModel);
        // The loop count stays 1 if listing the directory throws, and becomes 0 if the listing is
        // null or empty.
        int i = 1;
        try {
            File[] listFiles = new File("/sys/devices/system/cpu/").listFiles(new CpuDirectoryFilter());
            i = (listFiles != null && listFiles.length != 0) ? listFiles.length : 0;
        } catch (Exception e) {
        }
        // i3, i4 and i5 collect the max, min and current frequency readings over all passes.
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        int i5 = 0;
        while (i2 < i) {
            i2++;
            // A failed open, read or parse only prints the stack trace, so that reading is missing
            // from its sum and the loop goes on.
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
                String readLine = randomAccessFile.readLine();
                Intrinsics.checkNotNullExpressionValue(readLine, "reader.readLine()");
                i3 += Integer.parseInt(readLine);
                randomAccessFile.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                RandomAccessFile randomAccessFile2 = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r");
                String readLine2 = randomAccessFile2.readLine();
                Intrinsics.checkNotNullExpressionValue(readLine2, "reader.readLine()");
                i4 += Integer.parseInt(readLine2);
                randomAccessFile2.close();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            try {
                RandomAccessFile randomAccessFile3 = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "r");
                String readLine3 = randomAccessFile3.readLine();
                Intrinsics.checkNotNullExpressionValue(readLine3, "reader.readLine()");
                i5 += Integer.parseInt(readLine3);
                randomAccessFile3.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // load as the current frequency's position between the minimum and maximum frequency
        int i6 = i3 - i4;
        // The product is taken in long so large sums can't overflow int. For example, max 2000000,
        // min 300000 and current 1150000 give 850000*100/1700000 = 50. If the range is zero or
        // negative, the result is 0; this includes the case where no pass ran or every read
        // failed.
        homeViewModel.count = i6 > 0 ? (int) ((i5 - i4) * 100L / i6) : 0;
        // postValue lets this body hand the result over from the background thread it runs on.
        this.viewModel.progress.postValue((float) this.viewModel.count);
        return Unit.INSTANCE;
    }

    // Called by the coroutine machinery to get a new instance bound to the continuation it
    // supplies.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CpuUsageCalculator(this.viewModel, (Continuation) continuation);
    }
}
