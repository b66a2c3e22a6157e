/*
 * Holds a ProgressView, a DelayScheduler and an empty map of pending work. The constructor only
 * stores them. The log tag is built once, when the class loads.
 */
package app.velroria.work;

import java.util.HashMap;

import logging.Logger;

import scheduling.DelayScheduler;

public final class DelayedWorkTracker {
  public static final String TAG = Logger.makeTag("DelayedWorkTracker");
  public final ProgressView scheduler;
  public final DelayScheduler clock;
  public final HashMap pendingWork;

  public DelayedWorkTracker(ProgressView scheduler, DelayScheduler clock) {
    this.scheduler = scheduler;
    this.clock = clock;
    this.pendingWork = new HashMap();
  }
}
