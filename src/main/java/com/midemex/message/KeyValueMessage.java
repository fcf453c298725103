package com.midemex.message;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class KeyValueMessage extends ProtoMessage {

    private String key;
    private boolean hasKey = false;
    private String value;
    private boolean hasValue = false;

    KeyValueMessage(KeyValueBuilder builder) {
        key = builder.key;
        hasKey = builder.hasKey;
        value = builder.value;
        hasValue = builder.hasValue;
    }

    /**
     * Tag 1 fills key and tag 2 fills value, the same numbers writeTo() writes. If a tag repeats, the
     * last value wins. The loop stops once stream.readTag() returns 0 or less.
     */
    public static KeyValueMessage parseFrom(byte[] data)
            throws IOException {
        CodedInputStream stream = CodedInputStream.newInstance(data);
        int tag = stream.readTag();
        KeyValueBuilder builder = newBuilder();
        for (; tag > 0; tag = stream.readTag()) {
            boolean handled = true;
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1:
                    builder.setKey(stream.readString());
                    break;
                case 2:
                    builder.setValue(stream.readString());
                    break;
                default:
                    handled = false;
                    break;
            }
            // Any other tag is skipped and does not appear in the built message.
            if (!handled) {
                stream.skipField(tag);
            }
        }
        return builder.build();
    }

    public static KeyValueBuilder newBuilder() {
        return new KeyValueBuilder();
    }

    /**
     * The message stays mutable after build(). A null argument still marks the field as present.
     */
    public final KeyValueMessage setKey(String s) {
        key = s;
        hasKey = true;
        return this;
    }

    @Override
    public final void writeTo(CodedOutputStream out) throws IOException {
        if (hasKey) {
            out.writeString(1, key);
        }
        if (hasValue) {
            out.writeString(2, value);
        }
    }

    public final KeyValueMessage setValue(String s) {
        value = s;
        hasValue = true;
        return this;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final int getSerializedSize() {
        // Adds only fields whose flag is set, in the same order as writeTo(). With neither field set
        // the result is 0.
        int serial = 0;
        int i = 0;
        if (hasKey) {
            i = CodedOutputStream.computeStringSize(1, key);
            serial = i;
        }
        if (hasValue) {
            serial += CodedOutputStream.computeStringSize(2, value);
        }

        return serial;
    }


    public final String toString() {
        String s = (new StringBuilder()).append(getClass().getName()).append("(").toString();
        if (hasKey) {
            s = (new StringBuilder()).append(s).append("key = ").append(key).append("   ").toString();
        }
        if (hasValue) {
            s = (new StringBuilder()).append(s).append("value = ").append(value).append("   ").toString();
        }
        s = (new StringBuilder()).append(s).append(")").toString();
        return s;
    }
}
