/*
 * Collects the four optional fields, with their set flags, that ItemMessage copies in its
 * constructor. The constructor is package-private, so outside code gets a builder through
 * ItemMessage.newBuilder.
 */
package com.midemex.message;

public final class ItemBuilder {
    String name;
    boolean hasName;
    String board;
    boolean hasBoard;
    String key;
    boolean hasKey;
    String extend;
    boolean hasExtend;

    ItemBuilder() {
        hasName = false;
        hasBoard = false;
        hasKey = false;
        hasExtend = false;
    }

    public final ItemMessage build() {
        return new ItemMessage(this);
    }
}
