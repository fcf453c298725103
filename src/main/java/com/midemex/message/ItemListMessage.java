/*
 * Protocol buffer message, written by hand with CodedOutputStream, with an optional string name as
 * field 1 and a repeated embedded message list as field 2. Each item is written as a
 * length-delimited field: the tag, then the byte length taken from the item's getSerializedSize,
 * then the item's own bytes. getSerializedSize mirrors writeTo exactly, so the two must change
 * together.
 */
package com.midemex.message;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Vector;

public final class ItemListMessage extends ProtoMessage {
    private String name;
    private boolean hasName = false;
    private Vector items = new Vector();

    ItemListMessage(ItemListBuilder builder) {
        name = builder.name;
        hasName = builder.hasName;
        items = builder.items;
    }

    public static ItemListBuilder newBuilder() {
        return new ItemListBuilder();
    }

    /**
     * Items are cast to ProtoMessage when written and sized, so adding any other type fails there
     * with ClassCastException.
     */
    public final void addItem(ItemMessage itemMessage) {
        items.addElement(itemMessage);
    }

    @Override
    public final void writeTo(CodedOutputStream out) throws IOException {
        if (hasName) {
            out.writeString(1, name);
        }
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                ProtoMessage message = (ProtoMessage) items.elementAt(i);
                out.writeTag(2, WireFormat.WIRETYPE_LENGTH_DELIMITED);
                // The length prefix comes before the body, so the item's size is computed first.
                // For example, a 10-byte item is written as tag byte 0x12, length byte 0x0A, then
                // its 10 bytes.
                out.writeUInt32NoTag(message.getSerializedSize());
                message.writeTo(out);
            }

        }
    }

    public final Vector getItems() {
        return items;
    }

    @Override
    public final int getSerializedSize() {
        int i = 0;
        if (hasName) {
            i = CodedOutputStream.computeStringSize(1, name);
        }
        int j = 0;
        if (items != null) {
            for (int n = 0; n < items.size(); n++) {
                int k = ((ProtoMessage) items.elementAt(n)).getSerializedSize();
                // For each item this adds the tag size (1 byte for field 2), the varint size of
                // the length and the body. A 10-byte item gives 1 + 1 + 10 = 12.
                k = CodedOutputStream.computeTagSize(2) + CodedOutputStream.computeUInt32SizeNoTag(k) + k;
                j += k;
            }
        }
        return i + j;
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
