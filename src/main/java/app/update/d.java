package app.update;

/**
 * The options of an update flow: its type and whether asset packs may be deleted.
 */
abstract class d {

    abstract boolean a();

    abstract int b();

    /**
     * Builds d.
     */
    abstract static class a_2 {

        abstract a_2 b(boolean allowAssetPackDeletion);

        abstract d a();
    }
}
