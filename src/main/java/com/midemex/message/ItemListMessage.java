package com.midemex.message;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import net.a.a.a.b_2;

public final class ItemListMessage extends net.a.a.a.a_2 {
    private static net.a.a.a.a.a.b unknownFields = net.a.a.a.a.a.a_2.a();
    private String name;
    private boolean hasName = false;
    private Vector items = new Vector();

    ItemListMessage(ItemListBuilder builder) {
        name = builder.name;
        hasName = builder.hasName;
        // The Vector is shared with the builder, not copied, so addItem here also changes what
        // later build() calls see.
        items = builder.items;
    }

    public static ItemListBuilder newBuilder() {
        return new ItemListBuilder();
    }

    /**
     * Items are cast to b_2 when written and sized, so adding any other type fails there with
     * ClassCastException.
     */
    public final void addItem(ItemMessage itemMessage) {
        items.addElement(itemMessage);
    }

    @Override
    public final void a(net.a.a.a.c.a_2 c) throws UnsupportedEncodingException {
        if (hasName) {
            c.a(1, name);
        }
        // The name goes out as field 1 before any item, and items keep their insertion order.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                b_2 message = (b_2) items.elementAt(i);
                c.a(2 << 3 | 2); // tag: field 2, length-delimited
                c.a(message.c());
                message.a(c);
            }

        }
    }

    public final Vector getItems() {
        return items;
    }

    @Override
    public final int c() {
        int i = 0;
        if (hasName) {
            i = net.a.a.a.b.b.a_2.b(1, name);
        }
        int j = 0;
        if (items != null) {
            for (int n = 0; n < items.size(); n++) {
                int k = ((b_2) items.elementAt(n)).c();
                k = net.a.a.a.b.b.a_2.b(2) + net.a.a.a.b.b.a_2.c(k) + k;
                j += k;
            }
        }
        return (0 + i) + j;
    }

    @Override
    public final byte[] d() throws UnsupportedEncodingException {
        return super.d();
    }

    public final String toString() {
        String s = (new StringBuilder()).append(getClass().getName()).append("(").toString();
        if (hasName) {
            s = (new StringBuilder()).append(s).append("name = ").append(name).append("   ").toString();
        }
        s = (new StringBuilder()).append(s).append("itemList = ").append(items).append("   ").toString();
        s = (new StringBuilder()).append(s).append(")").toString();
        return s;
    }

}
