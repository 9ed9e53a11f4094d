/*
 * Measures storage with StatFs on the data directory and the root (system) directory, working in
 * megabytes. It adds the two partitions' used space and their total space. From those sums it
 * derives a whole-number percentage and a text with one decimal in gigabytes. It runs as a
 * coroutine body, so invokeSuspend reads the partitions and posts the results, and create and
 * invoke build fresh instances.
 */
package app.home;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel;

/**
 * Sums the data and system partitions and posts a used percentage to storagePercent and a "used / total
 * GB" string to statusText.
 */
@DebugMetadata(c = "srk.apps.llc.newduplicatefileremover.ui.home.HomeViewModel$getData$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class StorageUsageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;

    public StorageUsageCollector(HomeViewModel homeViewModel, Continuation<? super StorageUsageCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = homeViewModel;
    }

    // Creates a fresh instance bound to the given continuation and runs its body at once on the
    // calling thread.
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        StorageUsageCollector collector = new StorageUsageCollector(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // sizes of the data and system partitions, in MB
        Objects.requireNonNull(this.viewModel);
        StatFs statFs = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // The block count is cast to float first, so the product with the block size is computed
        // in float.
        float f = (float) statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        // 1048576 is 1024*1024, the number of bytes in a megabyte.
        float megabyte = 1048576;
        float f2 = f / megabyte;
        Objects.requireNonNull(this.viewModel);
        StatFs statFs2 = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        float f3 = (float) statFs2.getBlockCountLong() * statFs2.getBlockSizeLong() / megabyte;
        Objects.requireNonNull(this.viewModel);
        StatFs statFs3 = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        // Used space is total space minus available space, both in MB.
        float f4 = (float) statFs3.getBlockCountLong() * statFs3.getBlockSizeLong() / megabyte
                - (float) statFs3.getAvailableBlocksLong() * statFs3.getBlockSizeLong() / megabyte;
        Objects.requireNonNull(this.viewModel);
        StatFs statFs4 = new StatFs(Environment.getRootDirectory().getAbsolutePath());
        float f5 = (float) statFs4.getBlockCountLong() * statFs4.getBlockSizeLong() / megabyte
                - (float) statFs4.getAvailableBlocksLong() * statFs4.getBlockSizeLong() / megabyte;
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        float f6 = f4 + f5;
        // (int) f6 * 100 is integer math, and dividing it by the float total gives a float that is
        // then cut to an int. For example, 40000 MB used out of 100000 + 4000 MB gives
        // 4000000/104000 = 38.46, which becomes 38.
        this.viewModel.storagePercent.postValue((int) ((int) f6 * 100 / ((int) f2 + f3)));
        float gigabyte = 1024;
        // MB are divided by 1024 to get GB, and "#.#" keeps at most one decimal. For example,
        // 40000 and 104000 MB become "39.1 / 101.6 GB".
        String text = decimalFormat.format(f6 / gigabyte) + " / " + decimalFormat.format((f2 + f3) / gigabyte) + " GB";
        this.viewModel.statusText.postValue(text);
        return Unit.INSTANCE;
    }

    // Used by the coroutine machinery to build a new instance for the continuation it passes in.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StorageUsageCollector(this.viewModel, (Continuation) continuation);
    }
}
