/*
 * Immutable value holding an update type and an asset-pack-deletion flag, created by
 * AppUpdateOptionsBuilder.build(). Equality, hashing and the text form all use just these two
 * fields.
 */
package app.update;

final class AppUpdateOptionsImpl extends AppUpdateOptions {

    private final int appUpdateType;
    private final boolean allowAssetPackDeletion;

    AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean allowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int appUpdateType() {
        return this.appUpdateType;
    }

    /**
     * Accepts any AppUpdateOptions, not only this class, and compares through its accessors.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AppUpdateOptions) {
            AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
            if (this.appUpdateType == appUpdateOptions.appUpdateType() && this.allowAssetPackDeletion == appUpdateOptions.allowAssetPackDeletion()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the type with 1000003 and adds the flag as 1231 or 1237, the same values
        // Boolean.hashCode uses. Int overflow simply wraps around. Two instances of this class
        // with equal fields always give equal hashes.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ (this.allowAssetPackDeletion ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // 73 is only the starting capacity, and the builder grows if the text is longer. For type
        // 1 and true the result is AppUpdateOptions{appUpdateType=1, allowAssetPackDeletion=true}.
        StringBuilder stringBuilder = new StringBuilder(73);
        stringBuilder.append("AppUpdateOptions{appUpdateType=");
        stringBuilder.append(this.appUpdateType);
        stringBuilder.append(", allowAssetPackDeletion=");
        stringBuilder.append(this.allowAssetPackDeletion);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
