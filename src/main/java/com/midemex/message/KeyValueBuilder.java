/*
 * Collects a key and a value, with set flags, for KeyValueMessage, which copies them in its
 * constructor. Setters return the builder so calls can be chained, and KeyValueMessage.parseFrom
 * fills a builder through them.
 */
package com.midemex.message;

public final class KeyValueBuilder {
    String key;
    boolean hasKey;
    String value;
    boolean hasValue;

    KeyValueBuilder() {
        hasKey = false;
        hasValue = false;
    }

    public final KeyValueMessage build() {
        return new KeyValueMessage(this);
    }

    public final KeyValueBuilder setKey(String key) {
        this.key = key;
        hasKey = true;
        return this;
    }

    public final KeyValueBuilder setValue(String value) {
        this.value = value;
        hasValue = true;
        return this;
    }

}
