// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.install.model;

public final class InstallStatus {

    public static final int INSTALLED = 4;
    public static final int DOWNLOADED = 11;
}
