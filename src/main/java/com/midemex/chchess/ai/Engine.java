/*
 * Plays Xiangqi for the game screen, keeping the live game: board, side to move, and a move stack
 * with captured pieces, prior hashes and check flags. A player move goes makeMove, generate, make,
 * decideEnd. searchMove copies the position into a fresh Engine whose think runs iterative
 * deepening over alphaBeta and quiesce. make and unmake keep the Zobrist hash and the
 * red-minus-black score current step by step, and every make that returns true must be paired with
 * one unmake. The transposition table is static, so two searches must not run at once.
 */
package com.midemex.chchess.ai;

import java.util.Arrays;
import java.util.Random;

/**
 * Xiangqi rules and computer player of the game screen. Squares are y * 9 + x with y = 0 on
 * black's back rank; red pieces are 8..14 and black ones 16..22 (k a b n r c p); side 0 is red,
 * side 1 black. A move is packed as from << 8 | to.
 */
public final class Engine {
  public static final int RESULT_FIRST_WIN = 1;

  public static final int RESULT_SECOND_WIN = 2;

  private static final int RESULT_DRAW = 3;

  public static final int FLAG_REPEATED = 0x10;

  private static final String START_BOARD =
      "rnbakabnr/9/1c5c1/p1p1p1p1p/9/9/P1P1P1P1P/1C5C1/9/RNBAKABNR w";

  private static final String LETTERS = "kabnrcp";

  /**
   * Orthogonal steps by index d: right, left, down toward red's side, up toward black's.
   */
  private static final int[] DX = {1, -1, 0, 0};

  private static final int[] DY = {0, 0, 1, -1};

  private static final int[] DIAG_X = {1, 1, -1, -1};

  private static final int[] DIAG_Y = {1, -1, 1, -1};

  // Rough worth by type, for ordering captures.
  private static final int[] VALUE = {0, 120, 120, 270, 600, 285, 60};

  /**
   * Being mated at ply n scores -MATE + n for the mated side.
   */
  private static final int MATE = 30000;

  private static final int INFINITE = 32000;

  /**
   * Scores beyond plus or minus WIN are mate scores; the 200 margin leaves room for ply offsets up
   * to MAX_PLY.
   */
  private static final int WIN = MATE - 200;

  private static final int MAX_PLY = 64;

  /**
   * Capacity of every move list handed to generate.
   */
  private static final int MAX_MOVES = 160;

  /**
   * Bound kinds kept in the low two bits of ttInfo.
   */
  private static final int EXACT = 0;

  private static final int LOWER = 1;

  private static final int UPPER = 2;

  /**
   * A power of two, so a slot is the low 17 bits of the hash.
   */
  private static final int TT_SIZE = 1 << 17;

  /**
   * One random key per piece code and square; the hash is the XOR of the keys of all pieces, plus
   * SIDE_KEY when black is to move.
   */
  private static final long[][] ZOBRIST = new long[23][90];

  private static final long SIDE_KEY;

  // Signed worth of each piece on each square: positive for red, negative for black.
  private static final int[][] PST = new int[23][90];

  // Transposition table, shared: searches run one at a time on the worker handler.
  private static long[] ttKeys;

  private static int[] ttMoves;

  private static int[] ttScores;

  private static int[] ttInfo;

  private static Engine instance;

  static {
    // A fixed seed gives the same keys on every run.
    Random random = new Random(20240601L);
    for (int p = 0; p < 23; p++) {
      for (int sq = 0; sq < 90; sq++) {
        ZOBRIST[p][sq] = random.nextLong();
      }
    }
    SIDE_KEY = random.nextLong();
    for (int sq = 0; sq < 90; sq++) {
      // Distance from the middle file: 0 on file 4, 4 on the edge files.
      int centre = Math.abs(sq % 9 - 4);
      for (int s = 0; s < 2; s++) {
        // rank counted from the side's own back rank
        int rank = s == 0 ? 9 - sq / 9 : sq / 9;
        for (int type = 0; type < 7; type++) {
          int v = worth(type, rank, centre);
          // Codes are 8 + type for red and 16 + type for black; black's entries are negated so a
          // single sum gives red minus black.
          PST[8 + 8 * s + type][sq] = s == 0 ? v : -v;
        }
      }
    }
  }

  /**
   * Base worth plus bonuses; e.g. a horse on file 1 of its own back rank has centre 3 and rank 0,
   * so 270 + 6 * 1 + 0 = 276. A soldier is worth 30 before the river, 70 plus 5 per rank past rank
   * 5 plus 20 on the three middle files, and 50 on the far rank.
   */
  private static int worth(int type, int rank, int centre) {
    switch (type) {
      case 0:
        return 0;
      case 3:
        return 270 + 6 * (4 - centre) + 5 * Math.min(rank, 6);
      case 4:
        return 600 + 3 * (4 - centre) + 3 * Math.min(rank, 6);
      case 5:
        return 285 + (centre == 0 ? 12 : 0) + (rank >= 7 ? 6 : 0);
      case 6:
        if (rank < 5) {
          return 30;
        }
        return rank == 9 ? 50 : 70 + 5 * (rank - 5) + (centre <= 1 ? 20 : 0);
      default:
        return 120;
    }
  }

  /**
   * One shared Engine, created on the first call.
   */
  public static Engine getInstance() {
    if (instance == null) {
      instance = new Engine();
    }
    return instance;
  }

  /**
   * Piece code per square, 0 when empty.
   */
  private final int[] board = new int[90];

  private int side;

  private int direction;

  private long hash;

  // red less black, material and position
  private int score;

  /**
   * Number of moves played, and the next free index in the four stacks below.
   */
  private int count;

  /**
   * Indexed by move number: captured holds the piece taken (0 for none) and hashes the hash before
   * the move, which unmake restores directly.
   */
  private int[] moves = new int[256];

  private int[] captured = new int[256];

  private long[] hashes = new long[256];

  // whether move i left the other side in check
  private boolean[] checks = new boolean[256];

  private boolean over;

  private int result;

  // search state, used only by the copy that searchMove makes
  private long deadline;

  private boolean stopped;

  private int nodes;

  private int depthLimit;

  /**
   * Best move at ply 0 of the iteration in progress.
   */
  private int rootMove;

  /**
   * One move list and one key list per ply, so recursion never overwrites its caller's list.
   */
  private int[][] plyMoves;

  private int[][] plyKeys;

  /**
   * Two quiet moves per ply that caused a cutoff, newest first.
   */
  private int[][] killers;

  /**
   * Indexed by from * 90 + to.
   */
  private int[] historyTable;

  private Engine() {
  }

  public void newGame(int direction) {
    newGame(direction, BoardParser.flattenBoard(START_BOARD));
  }

  /**
   * Sets up the 90 codes with red to move; direction is the player's side.
   */
  public void newGame(int direction, int[] codes) {
    // codes must hold 90 entries in square order; hash and score are rebuilt from scratch and the
    // move stacks emptied. The hash leaves out SIDE_KEY to match side 0, so a setup with black to
    // move needs switchSide afterwards.
    this.direction = direction;
    side = 0;
    count = 0;
    over = false;
    result = 0;
    hash = 0;
    score = 0;
    for (int sq = 0; sq < 90; sq++) {
      int p = codes[sq];
      board[sq] = p;
      if (p != 0) {
        hash ^= ZOBRIST[p][sq];
        score += PST[p][sq];
      }
    }
  }

  public void switchSide() {
    side ^= 1;
    // Keeps the hash's side key in step with the flip.
    hash ^= SIDE_KEY;
  }

  public int getCurrentSide() {
    return side;
  }

  public int getTurn() {
    return side;
  }

  public int getUserSide() {
    return direction;
  }

  public int getDirection() {
    return direction;
  }

  public boolean isGameOver() {
    return over;
  }

  /**
   * RESULT_FIRST_WIN, RESULT_SECOND_WIN or a draw in the low four bits, FLAG_REPEATED when a
   * repetition ended the game.
   */
  public int getResult() {
    return result;
  }

  public int getMoveCount() {
    return count;
  }

  public boolean makeMove(int fromX, int fromY, int toX, int toY) {
    if (over) {
      return false;
    }
    int move = (fromY * 9 + fromX) << 8 | (toY * 9 + toX);
    int[] list = new int[MAX_MOVES];
    int n = generate(list, false);
    boolean found = false;
    for (int i = 0; i < n && !found; i++) {
      found = list[i] == move;
    }
    // Only moves generate lists for the side to move get through, and make then refuses those that
    // leave the mover's own general attacked.
    if (!found || !make(move)) {
      return false;
    }
    // side is now the opponent, so this records whether the move gave check.
    checks[count - 1] = inCheck(side);
    decideEnd();
    return true;
  }

  public void undo() {
    if (count > 0) {
      unmake();
      // makeMove refuses moves once the game is over, so the position before the last move was
      // never an ending.
      over = false;
      result = 0;
    }
  }

  public MoveInfo getLastMove() {
    return count == 0 ? null : toInfo(moves[count - 1]);
  }

  public void copyBoard(byte[] out) {
    // out needs at least 90 entries; every piece code fits in a byte.
    for (int sq = 0; sq < 90; sq++) {
      out[sq] = (byte) board[sq];
    }
  }

  /**
   * The board as the level files write it: ranks from black's side, red in capitals, digits for
   * empty points, then w or b for the side to move.
   */
  public String getBoardString() {
    StringBuilder sb = new StringBuilder();
    for (int y = 0; y < 10; y++) {
      if (y > 0) {
        sb.append('/');
      }
      // Empty runs are written as one digit before the next piece and at the rank's end, e.g.
      // 1c5c1 for the start's third rank.
      int empty = 0;
      for (int x = 0; x < 9; x++) {
        int p = board[y * 9 + x];
        if (p == 0) {
          empty++;
          continue;
        }
        if (empty > 0) {
          sb.append(empty);
          empty = 0;
        }
        char c = LETTERS.charAt(p & 7);
        sb.append(p < 16 ? Character.toUpperCase(c) : c);
      }
      if (empty > 0) {
        sb.append(empty);
      }
    }
    return sb.append(side == 0 ? " w" : " b").toString();
  }

  /**
   * Best move for the side to move within about the given time, or null when there is none. The
   * search runs on a copy, so the game itself is never touched.
   */
  public MoveInfo searchMove(float seconds) {
    if (over) {
      return null;
    }
    // Only what make, unmake and the repetition check read is copied; the cloned stacks let the
    // copy grow them without touching the game's.
    Engine copy = new Engine();
    System.arraycopy(board, 0, copy.board, 0, 90);
    copy.side = side;
    copy.hash = hash;
    copy.score = score;
    copy.count = count;
    copy.moves = moves.clone();
    copy.captured = captured.clone();
    copy.hashes = hashes.clone();
    copy.checks = checks.clone();
    // The first depth always completes, so 0 comes back only when the side to move has no legal
    // move.
    int move = copy.think((long) (seconds * 1000));
    return move == 0 ? null : toInfo(move);
  }

  private static MoveInfo toInfo(int move) {
    MoveInfo info = new MoveInfo();
    // A square splits into x = sq % 9 and y = sq / 9; e.g. 81 gives x 0 and y 9, red's left
    // corner.
    info.fromX = (move >> 8) % 9;
    info.fromY = (move >> 8) / 9;
    info.toX = (move & 255) % 9;
    info.toY = (move & 255) / 9;
    return info;
  }

  // The side to move with no legal move loses; a third repetition loses for a side that checked
  // on every one of its moves since the first, and is a draw otherwise.
  private void decideEnd() {
    // The side to move has no legal reply and loses, whether in check or not.
    if (!hasLegalMove()) {
      over = true;
      result = side == 0 ? RESULT_SECOND_WIN : RESULT_FIRST_WIN;
      return;
    }
    // seen counts the current position; first ends at its earliest earlier occurrence.
    int seen = 1;
    int first = count;
    // Walk back through non-captures only: hashes[j] is the position before move j, and an even
    // distance count - j means the same side was to move.
    for (int j = count - 1; j >= 0 && captured[j] == 0; j--) {
      if (((count - j) & 1) == 0 && hashes[j] == hash) {
        seen++;
        first = j;
      }
    }
    if (seen < 3) {
      return;
    }
    boolean[] allChecks = {true, true};
    // side ^ ((count - j) & 1) is the mover of move j, e.g. move count - 1 was made by the side
    // not to move now; checks[j] tells whether that move gave check.
    for (int j = first; j < count; j++) {
      if (!checks[j]) {
        allChecks[side ^ ((count - j) & 1)] = false;
      }
    }
    over = true;
    // Both sides checking throughout, or neither, is a draw; a lone perpetual checker loses.
    if (allChecks[0] == allChecks[1]) {
      result = RESULT_DRAW | FLAG_REPEATED;
    } else {
      result = (allChecks[0] ? RESULT_SECOND_WIN : RESULT_FIRST_WIN) | FLAG_REPEATED;
    }
  }

  private boolean hasLegalMove() {
    int[] list = new int[MAX_MOVES];
    int n = generate(list, false);
    for (int i = 0; i < n; i++) {
      if (make(list[i])) {
        unmake();
        return true;
      }
    }
    return false;
  }

  private static boolean inside(int x, int y) {
    return x >= 0 && x <= 8 && y >= 0 && y <= 9;
  }

  /**
   * Moves of the side to move that obey each piece's rule; they may still leave its own general
   * attacked, which make() rejects.
   */
  private int generate(int[] list, boolean capturesOnly) {
    int n = 0;
    // Red codes 8..14 have bit 8 set and black codes 16..22 have bit 16, so one AND picks the
    // mover's pieces.
    int own = side == 0 ? 8 : 16;
    for (int from = 0; from < 90; from++) {
      int p = board[from];
      if ((p & own) == 0) {
        continue;
      }
      int x = from % 9;
      int y = from / 9;
      switch (p & 7) {
        case 0: // general: one step inside the palace
          for (int d = 0; d < 4; d++) {
            n = add(list, n, from, x + DX[d], y + DY[d], 1, capturesOnly);
          }
          break;
        case 1: // advisor: one diagonal step inside the palace
          for (int d = 0; d < 4; d++) {
            n = add(list, n, from, x + DIAG_X[d], y + DIAG_Y[d], 1, capturesOnly);
          }
          break;
        case 2: // elephant: two diagonal steps over an empty eye, never across the river
          for (int d = 0; d < 4; d++) {
            int tx = x + 2 * DIAG_X[d];
            int ty = y + 2 * DIAG_Y[d];
            if (inside(tx, ty) && board[(y + DIAG_Y[d]) * 9 + x + DIAG_X[d]] == 0) {
              n = add(list, n, from, tx, ty, 2, capturesOnly);
            }
          }
          break;
        case 3: // horse: one straight step over an empty leg, then one diagonal step outwards
          for (int d = 0; d < 4; d++) {
            int lx = x + DX[d];
            int ly = y + DY[d];
            if (inside(lx, ly) && board[ly * 9 + lx] == 0) {
              for (int k = -1; k <= 1; k += 2) {
                // For direction (dx, dy) the targets are leg + (dx, dy) plus or minus (dy, dx);
                // e.g. a step right to (x + 1, y) reaches (x + 2, y - 1) and (x + 2, y + 1).
                n = add(list, n, from, lx + DX[d] + k * DY[d], ly + DY[d] + k * DX[d], 0,
                    capturesOnly);
              }
            }
          }
          break;
        case 4: // chariot slides; cannon slides, and captures over exactly one screen
        case 5:
          for (int d = 0; d < 4; d++) {
            boolean screen = false;
            for (int cx = x + DX[d], cy = y + DY[d]; inside(cx, cy); cx += DX[d], cy += DY[d]) {
              int t = board[cy * 9 + cx];
              if (t == 0) {
                if (!screen) {
                  n = add(list, n, from, cx, cy, 0, capturesOnly);
                }
              } else if ((p & 7) == 4 || screen) {
                n = add(list, n, from, cx, cy, 0, capturesOnly);
                break;
              } else {
                screen = true;
              }
            }
          }
          break;
        default: // soldier: forward, and sideways once across the river
          // Red advances toward y = 0 and black toward y = 9; add drops a step off the board.
          n = add(list, n, from, x, side == 0 ? y - 1 : y + 1, 0, capturesOnly);
          if (side == 0 ? y <= 4 : y >= 5) {
            n = add(list, n, from, x - 1, y, 0, capturesOnly);
            n = add(list, n, from, x + 1, y, 0, capturesOnly);
          }
          break;
      }
    }
    return n;
  }

  // area 1: the own palace, area 2: the own half of the board
  private int add(int[] list, int n, int from, int x, int y, int area, boolean capturesOnly) {
    if (!inside(x, y)) {
      return n;
    }
    // The palace is files 3..5 on rows 7..9 for red and rows 0..2 for black.
    if (area == 1 && (x < 3 || x > 5 || (side == 0 ? y < 7 : y > 2))) {
      return n;
    }
    // The own half is rows 5..9 for red and rows 0..4 for black.
    if (area == 2 && (side == 0 ? y < 5 : y > 4)) {
      return n;
    }
    int t = board[y * 9 + x];
    // Own pieces block, and in captures-only mode empty targets are skipped.
    if ((t & (side == 0 ? 8 : 16)) != 0 || (capturesOnly && t == 0)) {
      return n;
    }
    list[n] = from << 8 | (y * 9 + x);
    return n + 1;
  }

  private boolean inCheck(int s) {
    int king = s == 0 ? 8 : 16;
    // The general is looked for only inside its palace; when none is there the side counts as not
    // in check.
    for (int y = s == 0 ? 7 : 0; y <= (s == 0 ? 9 : 2); y++) {
      for (int x = 3; x <= 5; x++) {
        if (board[y * 9 + x] == king) {
          return attacked(y * 9 + x, s ^ 1);
        }
      }
    }
    return false;
  }

  /**
   * Whether side by attacks the general's square sq; a general facing it on an open file counts.
   */
  private boolean attacked(int sq, int by) {
    int base = by == 0 ? 8 : 16;
    int x = sq % 9;
    int y = sq / 9;
    // Along each file and rank, the first piece hits if it is a chariot, or the enemy general on
    // the same file (DX 0); the second piece hits only if it is a cannon, with the first as its
    // screen.
    for (int d = 0; d < 4; d++) {
      boolean screen = false;
      for (int cx = x + DX[d], cy = y + DY[d]; inside(cx, cy); cx += DX[d], cy += DY[d]) {
        int t = board[cy * 9 + cx];
        if (t == 0) {
          continue;
        }
        if (screen) {
          if (t == base + 5) {
            return true;
          }
          break;
        }
        if (t == base + 4 || (t == base && DX[d] == 0)) {
          return true;
        }
        screen = true;
      }
    }
    // A horse two steps along one direction and one across attacks sq when its leg, one step from
    // the horse toward sq along that direction, is empty.
    for (int d = 0; d < 4; d++) {
      for (int k = -1; k <= 1; k += 2) {
        int hx = x - 2 * DX[d] - k * DY[d];
        int hy = y - 2 * DY[d] - k * DX[d];
        if (inside(hx, hy) && board[hy * 9 + hx] == base + 3
            && board[(hy + DY[d]) * 9 + hx + DX[d]] == 0) {
          return true;
        }
      }
    }
    // A soldier attacks the square ahead of it, so a red attacker stands one row below sq and a
    // black one above.
    int py = by == 0 ? y + 1 : y - 1;
    if (py >= 0 && py <= 9 && board[py * 9 + x] == base + 6) {
      return true;
    }
    // Sideways attacks come only from soldiers that have crossed, i.e. when sq lies in the
    // attacker's far half.
    return (by == 0 ? y <= 4 : y >= 5)
        && ((x > 0 && board[sq - 1] == base + 6) || (x < 8 && board[sq + 1] == base + 6));
  }

  /**
   * Plays the move, or takes it back and returns false when it leaves the mover's general attacked.
   */
  private boolean make(int move) {
    // The stacks double when full, so long games keep going.
    if (count == moves.length) {
      moves = Arrays.copyOf(moves, count * 2);
      captured = Arrays.copyOf(captured, count * 2);
      hashes = Arrays.copyOf(hashes, count * 2);
      checks = Arrays.copyOf(checks, count * 2);
    }
    int from = move >> 8;
    int to = move & 255;
    int p = board[from];
    int c = board[to];
    moves[count] = move;
    captured[count] = c;
    hashes[count] = hash;
    count++;
    board[to] = p;
    board[from] = 0;
    // Moves the piece's key from one square to the other and flips the side key; a captured
    // piece's key is removed below.
    hash ^= ZOBRIST[p][from] ^ ZOBRIST[p][to] ^ SIDE_KEY;
    score += PST[p][to] - PST[p][from];
    if (c != 0) {
      hash ^= ZOBRIST[c][to];
      // PST is signed, so removing the victim's entry always moves the score toward the capturer;
      // e.g. taking a black chariot on file 4 at y = 2 (entry -618) raises score by 618.
      score -= PST[c][to];
    }
    side ^= 1;
    // After the flip, side ^ 1 is the mover; its general must not be attacked, which also rules
    // out facing generals.
    if (inCheck(side ^ 1)) {
      unmake();
      return false;
    }
    return true;
  }

  /**
   * Exact inverse of make: the hash comes back from the stack rather than by XOR, and score undoes
   * both deltas.
   */
  private void unmake() {
    count--;
    int move = moves[count];
    int from = move >> 8;
    int to = move & 255;
    int p = board[to];
    int c = captured[count];
    board[from] = p;
    board[to] = c;
    hash = hashes[count];
    side ^= 1;
    score -= PST[p][to] - PST[p][from];
    if (c != 0) {
      score += PST[c][to];
    }
  }

  // The current position stood before, with the same side to move and no capture since.
  private boolean repeated() {
    for (int j = count - 1; j >= 0 && captured[j] == 0; j--) {
      if (((count - j) & 1) == 0 && hashes[j] == hash) {
        return true;
      }
    }
    return false;
  }

  private int evaluate() {
    // Negamax wants the score from the mover's view.
    return side == 0 ? score : -score;
  }

  private boolean timeUp() {
    // The clock is read every 1024 calls, and depth 1 is never stopped, so think always gets one
    // complete iteration.
    if (!stopped && (++nodes & 1023) == 0 && depthLimit > 1
        && System.currentTimeMillis() > deadline) {
      stopped = true;
    }
    return stopped;
  }

  // Iterative deepening; each finished depth gives the move, a found mate ends it early.
  private int think(long millis) {
    long start = System.currentTimeMillis();
    deadline = start + millis;
    // Move lists, killers and history start fresh for each search.
    plyMoves = new int[MAX_PLY + 1][MAX_MOVES];
    plyKeys = new int[MAX_PLY + 1][MAX_MOVES];
    killers = new int[MAX_PLY + 1][2];
    historyTable = new int[90 * 90];
    // The table is allocated once and cleared for every search.
    if (ttKeys == null) {
      ttKeys = new long[TT_SIZE];
      ttMoves = new int[TT_SIZE];
      ttScores = new int[TT_SIZE];
      ttInfo = new int[TT_SIZE];
    }
    Arrays.fill(ttKeys, 0L);
    int best = 0;
    for (depthLimit = 1; depthLimit < MAX_PLY; depthLimit++) {
      int v = alphaBeta(depthLimit, -INFINITE, INFINITE, 0);
      if (stopped) {
        break;
      }
      best = rootMove;
      // Stops on a mate score or once half the time is gone; e.g. with 2 seconds, an iteration
      // ending after 1000 ms is the last. A stopped iteration's rootMove is never used.
      if (Math.abs(v) > WIN || System.currentTimeMillis() - start > millis / 2) {
        break;
      }
    }
    return best;
  }

  private int alphaBeta(int depth, int alpha, int beta, int ply) {
    // Any repetition inside the tree scores as a draw; the root is exempt so a move is still
    // chosen.
    if (ply > 0 && repeated()) {
      return 0;
    }
    if (ply >= MAX_PLY) {
      return evaluate();
    }
    // A node in check searches one ply deeper.
    if (inCheck(side)) {
      depth++;
    }
    if (depth <= 0) {
      return quiesce(alpha, beta, ply);
    }
    if (timeUp()) {
      return 0;
    }
    // The full key comparison below tells apart positions that share a slot.
    int slot = (int) hash & (TT_SIZE - 1);
    int ttMove = 0;
    if (ttKeys[slot] == hash) {
      ttMove = ttMoves[slot];
      int v = ttScores[slot];
      // Mate scores are stored relative to the node and turned back into distance from the root
      // here; e.g. a node at ply 4 that finds 29990 stores 29994, and reading it at ply 2 gives
      // 29992.
      v = v > WIN ? v - ply : v < -WIN ? v + ply : v;
      int flag = ttInfo[slot] & 3;
      // A cutoff needs an entry at least this deep whose bound settles the window; never at ply 0,
      // so the loop always sets rootMove.
      if (ply > 0 && ttInfo[slot] >> 2 >= depth && (flag == EXACT
          || (flag == LOWER && v >= beta) || (flag == UPPER && v <= alpha))) {
        return v;
      }
    }
    int[] list = plyMoves[ply];
    int[] keys = plyKeys[ply];
    int n = generate(list, false);
    order(list, keys, n, ttMove, ply);
    int best = -INFINITE;
    int bestMove = 0;
    int legal = 0;
    int startAlpha = alpha;
    for (int i = 0; i < n; i++) {
      int move = pick(list, keys, i, n);
      if (!make(move)) {
        continue;
      }
      legal++;
      int v = -alphaBeta(depth - 1, -beta, -alpha, ply + 1);
      unmake();
      if (stopped) {
        return 0;
      }
      if (v > best) {
        best = v;
        bestMove = move;
        if (ply == 0) {
          rootMove = move;
        }
        if (v > alpha) {
          alpha = v;
        }
        if (v >= beta) {
          // After unmake, an empty target means a quiet move; only those feed killers and history.
          if (board[move & 255] == 0) {
            if (killers[ply][0] != move) {
              killers[ply][1] = killers[ply][0];
              killers[ply][0] = move;
            }
            int h = (move >> 8) * 90 + (move & 255);
            // Grows by depth squared and is capped at 1 << 18, below the killer key 1 << 19.
            historyTable[h] = Math.min(historyTable[h] + depth * depth, 1 << 18);
          }
          break;
        }
      }
    }
    if (legal == 0) {
      // Scored by distance so nearer mates rank higher, e.g. -29997 at ply 3.
      return -MATE + ply;
    }
    ttKeys[slot] = hash;
    ttMoves[slot] = bestMove;
    ttScores[slot] = best > WIN ? best + ply : best < -WIN ? best - ply : best;
    // Depth goes in the upper bits and the flag in the low two: failing high is a lower bound,
    // beating the starting alpha is exact, anything else an upper bound.
    ttInfo[slot] = depth << 2 | (best >= beta ? LOWER : best > startAlpha ? EXACT : UPPER);
    return best;
  }

  // Captures only, or every evasion when in check (so a mate shows here too).
  private int quiesce(int alpha, int beta, int ply) {
    if (timeUp()) {
      return 0;
    }
    if (ply >= MAX_PLY) {
      return evaluate();
    }
    boolean check = inCheck(side);
    // In check there is no standing pat: best starts at the mated score and every evasion is
    // tried.
    int best = -MATE + ply;
    if (!check) {
      // The static score is a floor the side can keep by making no capture.
      best = evaluate();
      if (best >= beta) {
        return best;
      }
      if (best > alpha) {
        alpha = best;
      }
    }
    int[] list = plyMoves[ply];
    int[] keys = plyKeys[ply];
    int n = generate(list, !check);
    order(list, keys, n, 0, ply);
    for (int i = 0; i < n; i++) {
      int move = pick(list, keys, i, n);
      if (!make(move)) {
        continue;
      }
      int v = -quiesce(-beta, -alpha, ply + 1);
      unmake();
      if (stopped) {
        return 0;
      }
      if (v > best) {
        best = v;
        if (v > alpha) {
          alpha = v;
          if (v >= beta) {
            break;
          }
        }
      }
    }
    return best;
  }

  // table move first, then captures of the most worth by the least, killers, history
  private void order(int[] list, int[] keys, int n, int ttMove, int ply) {
    for (int i = 0; i < n; i++) {
      int move = list[i];
      int victim = board[move & 255];
      if (move == ttMove) {
        keys[i] = 1 << 30;
      } else if (victim != 0) {
        // Most valuable victim first, then the cheapest attacker; e.g. a soldier taking a horse,
        // 1048576 + 2160 - 7, comes before a chariot taking it, 1048576 + 2160 - 75.
        keys[i] = (1 << 20) + VALUE[victim & 7] * 8 - VALUE[board[move >> 8] & 7] / 8;
      } else if (move == killers[ply][0] || move == killers[ply][1]) {
        keys[i] = 1 << 19;
      } else {
        keys[i] = historyTable[(move >> 8) * 90 + (move & 255)];
      }
    }
  }

  /**
   * One selection-sort step that swaps the best remaining key into place i, so moves come out best
   * first and only the searched ones get sorted.
   */
  private static int pick(int[] list, int[] keys, int i, int n) {
    int top = i;
    for (int j = i + 1; j < n; j++) {
      if (keys[j] > keys[top]) {
        top = j;
      }
    }
    int move = list[top];
    list[top] = list[i];
    list[i] = move;
    int key = keys[top];
    keys[top] = keys[i];
    keys[i] = key;
    return move;
  }
}
