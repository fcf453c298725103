package com.midemex.message;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class KeyValueMessage extends net.a.a.a.a_2 {

    private static net.a.a.a.a.a.b unknownFields = net.a.a.a.a.a.a_2.a();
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
     * Tag 1 fills key and tag 2 fills value, the same numbers a() writes. If a tag repeats, the
     * last value wins. The loop stops once stream.b() returns 0 or less.
     */
    public static KeyValueMessage parseFrom(byte[] data)
            throws IOException {
        net.a.a.a.a.a_2 stream = new net.a.a.a.a.a_2(data, unknownFields);
        int i = stream.b();
        KeyValueBuilder builder = newBuilder();
        for (; i > 0; i = stream.b()) {
            boolean handled = true;
            switch (i) {
                case 1:
                    builder.setKey(stream.a());
                    break;
                case 2:
                    builder.setValue(stream.a());
                    break;
                default:
                    handled = false;
                    break;
            }
            // Any other tag goes to stream.c() and does not appear in the built message.
            if (!handled) {
                stream.c();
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
    public final void a(net.a.a.a.c.a_2 c) throws UnsupportedEncodingException {
        if (hasKey) {
            c.a(1, key);
        }
        if (hasValue) {
            c.a(2, value);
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
    public final int c() {
        // Adds only fields whose flag is set, in the same order as a(). With neither field set the
        // result is 0.
        int serial = 0;
        int i = 0;
        if (hasKey) {
            i = net.a.a.a.b.b.a_2.b(1, key);
            serial = 0 + i;
        }
        if (hasValue) {
            serial += net.a.a.a.b.b.a_2.b(2, value);
        }

        return 0 + serial;
    }


    @Override
    public final byte[] d() throws UnsupportedEncodingException {
        return super.d();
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
