// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
