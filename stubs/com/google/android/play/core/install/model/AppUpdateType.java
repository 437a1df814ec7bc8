// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int FLEXIBLE = 0;
}
