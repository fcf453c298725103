/*
 * Exercises the Chinese chess engine singleton through its public API. Boards are written as
 * slash-separated ranks with digits for runs of empty points, followed by w or b for the side to
 * move. Moves are given as from-x, from-y, to-x, to-y, with x the file 0 to 8 and y the rank 0 to
 * 9, where rank 0 is black's back rank. Every test starts the same shared engine again, so no
 * earlier state may leak into a check.
 */
package com.midemex.chchess.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
  /**
   * getInstance returns one shared engine, so every check calls start first to reset it.
   */
  private final Engine engine = Engine.getInstance();

  // Sets the board up the way ChessBoard.startGame does for a player on red.
  private void start(String board) {
    // newGame(0, ...) sets up the game as red. indexOf finds 'w' only in the side field, because
    // no piece letter is w, so a board without it switches to black to move.
    engine.newGame(0, BoardParser.flattenBoard(board));
    if (board.indexOf('w') < 0) {
      engine.switchSide();
    }
  }

  /**
   * Asserts makeMove's result, and a rejected move must leave getBoardString unchanged. The
   * assertion message shows the board and the move, for example 19-27 for (1,9) to (2,7).
   */
  private void check(String board, boolean legal, int... m) {
    start(board);
    String before = engine.getBoardString();
    assertEquals(board + " " + m[0] + m[1] + "-" + m[2] + m[3], legal,
        engine.makeMove(m[0], m[1], m[2], m[3]));
    if (!legal) {
      assertEquals(before, engine.getBoardString());
    }
  }

  private static final String START =
      "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";

  // black general at (5,0); red pawns (6,4) and (3,6), elephant (2,5), advisor (3,7), general (3,9)
  private static final String SPARSE = "5k3/9/9/9/6P2/2B6/3P5/3A5/9/3K5 w";

  @Test
  public void piecesMoveByTheirRules() {
    engine.newGame(0);
    assertEquals(START, engine.getBoardString());
    assertEquals(0, engine.getCurrentSide());
    check(START, true, 1, 9, 2, 7); // horse
    check(START, false, 1, 9, 3, 8); // horse leg blocked by the elephant
    check(START, false, 1, 9, 1, 7); // not a horse move
    check(START, true, 2, 9, 4, 7); // elephant
    check(START, false, 2, 9, 3, 8);
    check(START, true, 3, 9, 4, 8); // advisor
    check(START, false, 3, 9, 3, 8);
    check(START, true, 4, 9, 4, 8); // general
    check(START, false, 4, 9, 3, 8);
    check(START, true, 0, 9, 0, 7); // chariot
    check(START, false, 0, 9, 0, 5); // jumps a soldier
    check(START, false, 0, 9, 1, 9); // own piece
    // The screen is black's cannon on (1,2) and the capture is the horse on (1,0). Points (1,3) to
    // (1,6) are empty, which is also why (1,2) cannot be taken directly.
    check(START, true, 1, 7, 1, 0); // cannon takes over the screen
    check(START, false, 1, 7, 1, 2); // cannon takes without a screen
    check(START, false, 1, 7, 1, 1); // cannon moves over a screen
    check(START, true, 1, 7, 4, 7);
    check(START, true, 0, 6, 0, 5); // soldier
    check(START, false, 0, 6, 1, 6); // sideways before the river
    check(START, false, 0, 3, 0, 4); // black's piece while red is to move
    check(SPARSE, true, 6, 4, 5, 4); // sideways after the river
    check(SPARSE, true, 6, 4, 6, 3);
    check(SPARSE, false, 6, 4, 6, 5); // backwards
    // The elephant's eye is (3,6), where a red pawn stands.
    check(SPARSE, false, 2, 5, 4, 7); // elephant eye blocked
    check(SPARSE, true, 2, 5, 0, 7);
    check(SPARSE, false, 2, 5, 4, 3); // elephant across the river
    check(SPARSE, false, 3, 7, 2, 6); // advisor out of the palace
    check(SPARSE, false, 3, 9, 2, 9); // general out of the palace
    check(SPARSE, true, 3, 9, 4, 9);
  }

  @Test
  public void checkAndFacingGenerals() {
    // Black's chariot on (4,0) checks the red general on (4,9) down the empty file 4. Moving to
    // (3,9) would leave nothing between it and the black general on (3,0).
    String checked = "3kr4/9/9/9/9/R8/9/9/9/4K4 w";
    check(checked, false, 0, 5, 0, 4); // ignores the check
    check(checked, true, 0, 5, 4, 5); // blocks it
    check(checked, false, 4, 9, 3, 9); // faces the black general
    check(checked, true, 4, 9, 5, 9);
    // The red chariot on (4,5) stands between black's chariot and the red general. It may only
    // move along file 4, including taking the checker.
    String pinned = "3kr4/9/9/9/9/4R4/9/9/9/4K4 w";
    check(pinned, false, 4, 5, 0, 5);
    check(pinned, true, 4, 5, 4, 0);
    // the red cannon checks over the black horse: moving the screen away answers it
    String cannon = "3k5/3n5/9/p8/9/9/9/3C5/9/5K3 b";
    check(cannon, false, 0, 3, 0, 4);
    check(cannon, true, 3, 1, 1, 2);
    // The general steps to file 4, off the cannon's line and not in line with the red general on
    // file 5.
    check(cannon, true, 3, 0, 4, 0);
  }

  @Test
  public void mateAndStalemateEndTheGame() {
    String mate = "4k4/R8/9/9/9/8R/9/9/9/3K5 w";
    start(mate);
    // Chariot to (8,0) checks along rank 0. The chariot on (0,1) covers rank 1 and the red general
    // holds file 3, so the black general has no escape.
    assertTrue(engine.makeMove(8, 5, 8, 0));
    assertTrue(engine.isGameOver());
    assertEquals(Engine.RESULT_FIRST_WIN, engine.getResult());
    assertNull(engine.searchMove(0.1f));
    // A finished game rejects moves and keeps the last move it recorded.
    assertFalse(engine.makeMove(4, 0, 4, 1));
    MoveInfo last = engine.getLastMove();
    assertEquals(8, last.fromX);
    assertEquals(5, last.fromY);
    assertEquals(0, last.toY);

    engine.undo();
    assertFalse(engine.isGameOver());
    assertEquals(0, engine.getMoveCount());
    assertNull(engine.getLastMove());
    assertEquals(mate, engine.getBoardString());
    // After the undo, red instead checks from (0,0), which the black general can escape by
    // stepping to (4,1).
    assertTrue(engine.makeMove(0, 1, 0, 0));
    assertFalse(engine.isGameOver());
    byte[] codes = new byte[90];
    engine.copyBoard(codes);
    // The index is y*9+x, so 0 is (0,0), now holding the red chariot, and 4 is (4,0), the black
    // general. The assertions fix those pieces' codes.
    assertEquals(12, codes[0]);
    assertEquals(16, codes[4]);

    // black shuts the red general in without check: red, with no move, loses
    start("4k4/9/9/9/8r/9/9/9/9/3K5 b");
    // With the chariot on rank 8, (3,8) is covered and (4,9) would face the black general, so the
    // red general on (3,9) has no move.
    assertTrue(engine.makeMove(8, 4, 8, 8));
    assertTrue(engine.isGameOver());
    assertEquals(Engine.RESULT_SECOND_WIN, engine.getResult());
  }

  @Test
  public void perpetualCheckLoses() {
    start("4k4/8R/9/9/9/9/9/9/9/3K5 w");
    // Every red move gives check, because the chariot returns to the rank where the black general
    // stands while the general shuttles between (4,0) and (4,1).
    int[][] cycle = {{8, 1, 8, 0}, {4, 0, 4, 1}, {8, 0, 8, 1}, {4, 1, 4, 0}};
    // The position repeats every four moves. The game must stay open until the eighth move
    // completes the second cycle.
    for (int i = 0; i < 8; i++) {
      assertFalse(engine.isGameOver());
      int[] m = cycle[i % 4];
      assertTrue(engine.makeMove(m[0], m[1], m[2], m[3]));
    }
    assertTrue(engine.isGameOver());
    // The winner is combined with FLAG_REPEATED by bitwise OR. Red, which gives the endless check,
    // loses.
    assertEquals(Engine.RESULT_SECOND_WIN | Engine.FLAG_REPEATED, engine.getResult());
    engine.undo();
    assertFalse(engine.isGameOver());
    // One undo reopens the game with seven moves played.
    assertEquals(7, engine.getMoveCount());
  }

  @Test
  public void searchMatesAndKeepsItsGeneralSafe() {
    String mate = "4k4/R8/9/9/9/8R/9/9/9/3K5 w";
    start(mate);
    MoveInfo m = engine.searchMove(0.3f);
    // searchMove must not change the board; only makeMove applies its answer.
    assertEquals(mate, engine.getBoardString());
    assertTrue(engine.makeMove(m.fromX, m.fromY, m.toX, m.toY));
    assertTrue(engine.isGameOver());
    assertEquals(Engine.RESULT_FIRST_WIN, engine.getResult());

    // red is in check from the chariot on (4,3); taking the other chariot would leave it there
    start("3k4r/9/9/4r4/9/8R/9/9/9/4K4 w");
    m = engine.searchMove(0.3f);
    assertTrue(engine.makeMove(m.fromX, m.fromY, m.toX, m.toY));
    // An open game shows the search answered the check instead of taking the chariot on (8,0).
    assertFalse(engine.isGameOver());
  }
}
