/*
 * Holds the name and item vector that ItemListMessage takes over in build(). The vector is shared,
 * not copied, so the builder and the message see the same list.
 */
package com.midemex.message;

import java.util.Vector;

public final class ItemListBuilder {
    String name;
    boolean hasName = false;
    Vector items = new Vector();
    private boolean built = false;

    ItemListBuilder() {
    }

    public final ItemListMessage build() {
        return new ItemListMessage(this);
    }
}
