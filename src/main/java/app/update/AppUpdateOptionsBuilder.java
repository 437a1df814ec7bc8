package app.update;

/**
 * Builder for AppUpdateOptions. Both properties must be set before build() or it throws, and each
 * setter may be called again, with the last value winning.
 */
final class AppUpdateOptionsBuilder extends AppUpdateOptions.Builder {

    private Integer appUpdateType;
    private Boolean allowAssetPackDeletion;

    /**
     * Boxed so that an unset value stays null and build() can tell it apart from 0.
     */
    public final AppUpdateOptions.Builder setAppUpdateType(int appUpdateType) {
        this.appUpdateType = Integer.valueOf(appUpdateType);
        return this;
    }

    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    @Override
    public final AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
        this.allowAssetPackDeletion = Boolean.valueOf(allowAssetPackDeletion);
        return this;
    }

    /**
     * Lists every unset property, not just the first. With neither set the message is "Missing
     * required properties: appUpdateType allowAssetPackDeletion".
     */
    @Override
    public final AppUpdateOptions build() {
        String missing = "";
        if (this.appUpdateType == null) {
            missing = missing.concat(" appUpdateType");
        }
        if (this.allowAssetPackDeletion == null) {
            missing = String.valueOf(missing).concat(" allowAssetPackDeletion");
        }
        if (missing.isEmpty()) {
            return new AppUpdateOptionsImpl(this.appUpdateType.intValue(), this.allowAssetPackDeletion.booleanValue());
        }
        String valueOf = String.valueOf(missing);
        throw new IllegalStateException(valueOf.length() != 0 ? "Missing required properties:".concat(valueOf) : new String("Missing required properties:"));
    }
}
