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
        this.appUpdateType = appUpdateType;
        return this;
    }

    /**
     * Boxed so that an unset flag stays null and build() can tell it apart from false.
     */
    @Override
    public final AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion) {
        this.allowAssetPackDeletion = allowAssetPackDeletion;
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
            missing = missing.concat(" allowAssetPackDeletion");
        }
        if (missing.isEmpty()) {
            return new AppUpdateOptionsImpl(this.appUpdateType, this.allowAssetPackDeletion);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }
}
