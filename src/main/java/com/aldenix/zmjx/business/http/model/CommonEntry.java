package com.aldenix.zmjx.business.http.model;

/**
 * Envelope whose "entry" is one value of type T.
 */
public class CommonEntry<T> extends BaseEntry {
    private T entry;

    public T getEntry() {
        return entry;
    }

    public void setEntry(T entry) {
        this.entry = entry;
    }
}
