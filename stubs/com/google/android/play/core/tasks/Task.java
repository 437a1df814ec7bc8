// Stand-in for Play Core's in-app update API, written from this app's callers.
package com.google.android.play.core.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a store request. A listener added after the result is set is called at once.
 * The stand-in's requests never fail, so failure listeners are never called.
 */
public class Task<T> {

    private boolean complete;
    private T result;
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();

    public void setResult(T result) {
        this.result = result;
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnCompleteListener(task -> listener.onSuccess(task.result));
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        return this;
    }
}
