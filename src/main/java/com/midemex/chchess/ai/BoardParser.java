/*
 * Parses a FEN-style board string into piece codes on a board 9 columns wide and 10 rows deep. The
 * result is either an [x][y] grid or 90 cells flattened row by row.
 */
package com.midemex.chchess.ai;

import com.midemex.chchess.config.PieceCodeMap;
import com.midemex.data.Logger;

public final class BoardParser {
  public static int[] flattenBoard(String board) {
    int[][] brd = parseBoard(board);
    int[] flat = new int[90];
    for (int y = 0; y < 10; ++y) {
      for (int x = 0; x < 9; ++x) {
        // The cell index is y*9+x; for example, x=4, y=9 gives 85.
        flat[y * 9 + x] = brd[x][y];
      }
    }
    return flat;
  }

  public static int[][] parseBoard(String board) {
    int[][] brd = new int[9][10];

    Logger.logDebug();

    int x = 0;
    int y = 0;
    for (int i = 0; i < board.length(); ++i) {
      int c = board.charAt(i);

      // Digits 1 to 9 skip that many empty columns. A '0' is not treated as a digit here; it has
      // no piece code, so it is ignored.
      if (c > '0' && c <= '9') {
        x += (c - '0');
      } else if (c == '/') {
        ++y;
        x = 0;
      } else if (c == ' ') {
        // A space ends the board part of the string.
        break;
      } else {
        boolean red = false;
        if (c >= 'A' && c <= 'Z') {
          // Uppercase letters are red and keep the codes 8 to 14. Black pieces add 8 and get 16 to
          // 22.
          c += 'a' - 'A';
          red = true;
        }
        int piece = PieceCodeMap.getPieceCode((char) c);
        if (piece != -1) {
          if (!red) {
            piece += 8;
          }
          brd[x][y] = piece;
          x++;
          Logger.logDebug();
        }
      }
    }
    return brd;
  }
}
