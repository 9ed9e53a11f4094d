/*
 * Immutable value form of a Play Core InstallState, carrying the install status, download
 * progress, error code and package name. Equality works against any InstallState through its
 * accessors, and hashCode mixes the same five values in the same order, so equal states hash
 * alike.
 */
package update.install;

import com.google.android.play.core.install.InstallState;

public final class InstallStateValue extends InstallState {

    public final int installStatus;

    public final long bytesDownloaded;

    public final long totalBytesToDownload;

    public final int installErrorCode;

    public final String packageName;

    public InstallStateValue(
            int installStatus,
            long bytesDownloaded,
            long totalBytesToDownload,
            int installErrorCode,
            String packageName) {
        this.installStatus = installStatus;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.installErrorCode = installErrorCode;
        // Only packageName is checked, because equals, hashCode and toString call methods on it.
        // The check runs after the other fields are assigned, but a null still fails construction
        // with a NullPointerException.
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
    }

    @Override
    public final long bytesDownloaded() {
        return bytesDownloaded;
    }

    @Override
    public final int installErrorCode() {
        return installErrorCode;
    }

    @Override
    public final int installStatus() {
        return installStatus;
    }

    @Override
    public final String packageName() {
        return packageName;
    }

    @Override
    public final long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any InstallState, not only this class, and compares through the accessor
        // methods.
        if (!(o instanceof InstallState)) {
            return false;
        }
        InstallState other = (InstallState) o;
        return installStatus == other.installStatus() &&
                bytesDownloaded == other.bytesDownloaded() &&
                totalBytesToDownload == other.totalBytesToDownload() &&
                installErrorCode == other.installErrorCode() &&
                packageName.equals(other.packageName());
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field, with int
        // overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= installStatus;
        h *= 1000003;
        // A long is folded to an int by XORing its high and low halves; for example, 4294967297
        // (high 1, low 1) folds to 0.
        h ^= (int) ((bytesDownloaded >>> 32) ^ bytesDownloaded);
        h *= 1000003;
        h ^= (int) ((totalBytesToDownload >>> 32) ^ totalBytesToDownload);
        h *= 1000003;
        h ^= installErrorCode;
        h *= 1000003;
        h ^= packageName.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "InstallState{" +
                "installStatus=" + installStatus +
                ", bytesDownloaded=" + bytesDownloaded +
                ", totalBytesToDownload=" + totalBytesToDownload +
                ", installErrorCode=" + installErrorCode +
                ", packageName=" + packageName +
                "}";
    }
}
