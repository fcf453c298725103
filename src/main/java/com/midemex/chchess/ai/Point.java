/*
 * Mutable x/y coordinate pair whose values default to zero.
 */
package com.midemex.chchess.ai;

public final class Point {
  public int x;

  public int y;

  public Point() {
  }

  public Point(int x, int y) {
    this.x = x;
    this.y = y;
  }
}
