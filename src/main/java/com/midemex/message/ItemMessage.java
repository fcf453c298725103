/*
 * Protocol buffer message with four optional string fields, each paired with a flag that records
 * whether it was set. A field set to an empty string is still written, while an unset field is
 * left out. Values come from ItemBuilder at construction, and the chained setters can change them
 * afterward. toString lists only the fields that are set.
 */
package com.midemex.message;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Holds four optional string fields: 1 name, 2 board, 3 key, 4 extend. writeTo() and
 * getSerializedSize() must use the same numbers in the same order.
 */
public final class ItemMessage extends ProtoMessage {

	private String name;
	private boolean hasName = false;
	private String board;
	private boolean hasBoard = false;
	private String key;
	private boolean hasKey = false;
	private String extend;
	private boolean hasExtend = false;

	ItemMessage(ItemBuilder builder) {
		name = builder.name;
		hasName = builder.hasName;
		board = builder.board;
		hasBoard = builder.hasBoard;
		key = builder.key;
		hasKey = builder.hasKey;
		extend = builder.extend;
		hasExtend = builder.hasExtend;
	}

	public static ItemBuilder newBuilder() {
		return new ItemBuilder();
	}

	/**
	 * Each setter sets the presence flag that writeTo, getSerializedSize and toString test, and
	 * returns this so calls can be chained.
	 */
	public final ItemMessage setName(String s) {
		name = s;
		hasName = true;
		return this;
	}

	@Override
	public final void writeTo(CodedOutputStream out) throws IOException {
		if (hasName) {
			out.writeString(1, name);
		}
		if (hasBoard) {
			out.writeString(2, board);
		}
		if (hasKey) {
			out.writeString(3, key);
		}
		if (hasExtend) {
			out.writeString(4, extend);
		}
	}

	public final ItemMessage setBoard(String s) {
		board = s;
		hasBoard = true;
		return this;
	}

	public final String getName() {
		return name;
	}

	@Override
	public final int getSerializedSize() {
		// Adds computeStringSize for each set field. Each term is the tag (1 byte for fields 1 to
		// 4), plus the varint length, plus the UTF-8 bytes, so name "ab" alone gives 1 + 1 + 2 =
		// 4. j only holds single terms on their way into i.
		int i = 0;
		int j = 0;
		if (hasName) {
			j = CodedOutputStream.computeStringSize(1, name);
			i = j;
		}
		if (hasBoard) {
			i += CodedOutputStream.computeStringSize(2, board);
		}
		if (hasKey) {
			j = CodedOutputStream.computeStringSize(3, key);
			i += j;
		}
		if (hasExtend) {
			j = CodedOutputStream.computeStringSize(4, extend);
			i += j;
		}
		return i;
	}

	public final ItemMessage setKey(String s) {
		key = s;
		hasKey = true;
		return this;
	}

	public final ItemMessage setExtend(String s) {
		extend = s;
		hasExtend = true;
		return this;
	}

	public final String getBoard() {
		return board;
	}

	public final String getKey() {
		return key;
	}

	public final String getExtend() {
		return extend;
	}

	public final String toString() {
		String s = (new StringBuilder()).append(getClass().getName())
				.append("(").toString();
		if (hasName)
			s = (new StringBuilder()).append(s).append("name = ").append(name)
					.append("   ").toString();
		if (hasBoard)
			s = (new StringBuilder()).append(s).append("board = ")
					.append(board).append("   ").toString();
		if (hasKey)
			s = (new StringBuilder()).append(s).append("key = ").append(key)
					.append("   ").toString();
		if (hasExtend)
			s = (new StringBuilder()).append(s).append("extend = ")
					.append(extend).append("   ").toString();
		s = (new StringBuilder()).append(s).append(")").toString();
		return s;
	}
}
