package org.gartevan.snake;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
