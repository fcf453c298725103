/*
 * Looks up a lowercase piece letter's code in a static map keyed by the letter's char code.
 * Letters not in the map give -1.
 */
package com.midemex.chchess.config;

import java.util.HashMap;

// k a b n r c p => 8 9 10 11 12 13 14, keyed by character code
public final class PieceCodeMap {
  public static int getPieceCode(char piece) {
    // The char widens to int before boxing, so it matches the boxed int keys.
    if (!pieceCodes.containsKey(Integer.valueOf(piece))) {
      return -1;
    } else {
      return ((Integer) pieceCodes.get(Integer.valueOf(piece))).intValue();
    }
  }

  public static HashMap pieceCodes;

  static {
    pieceCodes = new HashMap();
    pieceCodes.put((int) 'k', 8);
    pieceCodes.put((int) 'a', 9);
    pieceCodes.put((int) 'b', 10);
    pieceCodes.put((int) 'n', 11);
    pieceCodes.put((int) 'r', 12);
    pieceCodes.put((int) 'c', 13);
    pieceCodes.put((int) 'p', 14);
  }
}
