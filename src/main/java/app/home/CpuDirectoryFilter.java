/*
 * Filters directory entries by a whole-name regex match, so "cpu12" passes while "cpu" alone or
 * "cpu1a" fails.
 */
package app.home;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core folders cpu0, cpu1, ... of /sys/devices/system/cpu, and not cpufreq,
 * cpuidle or the like, so CpuUsageCalculator can count the cores.
 */
public final class CpuDirectoryFilter implements FileFilter {
    @Override // java.io.FileFilter
    public boolean accept(File file) {
        return Pattern.matches("cpu[0-9]+", file.getName());
    }
}
