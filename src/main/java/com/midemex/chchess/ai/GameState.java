/*
 * Holds a board as bytes, together with an integer state value.
 */
package com.midemex.chchess.ai;

public class GameState {
  public byte[] board;
  public int state;
}
