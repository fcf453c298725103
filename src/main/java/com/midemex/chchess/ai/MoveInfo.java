/*
 * Carries a move's source and destination coordinates, each starting at zero.
 */
package com.midemex.chchess.ai;

public class MoveInfo {
  public int fromX = 0;

  public int fromY = 0;

  public int toX = 0;

  public int toY = 0;
}
