package app.update;

/**
 * The options of an update flow: its type and whether asset packs may be deleted.
 */
abstract class AppUpdateOptions {

    abstract boolean allowAssetPackDeletion();

    abstract int appUpdateType();

    /**
     * Builds AppUpdateOptions.
     */
    abstract static class Builder {

        abstract Builder setAllowAssetPackDeletion(boolean allowAssetPackDeletion);

        abstract AppUpdateOptions build();
    }
}
