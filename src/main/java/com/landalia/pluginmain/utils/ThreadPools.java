/*
 * Lazily creates process-wide executors: a 16-thread worker pool, a 32-thread bulk pool and a
 * main-thread executor backed by a Handler. Each getter uses double-checked locking on the class
 * with volatile fields, so concurrent first calls share one instance.
 */
package com.landalia.pluginmain.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
  private static volatile Executor workerExecutor;
  private static volatile MainThreadExecutor mainExecutor;
  private static volatile Executor bulkExecutor;

  public static Executor getWorkerExecutor() {
    if (workerExecutor == null) {
      synchronized (ThreadPools.class) {
        if (workerExecutor == null) {
          workerExecutor = Executors.newFixedThreadPool(16);
        }
      }
    }
    return workerExecutor;
  }

  public static MainThreadExecutor getMainThreadExecutor() {
    if (mainExecutor == null) {
      synchronized (ThreadPools.class) {
        if (mainExecutor == null) {
          mainExecutor = new MainThreadExecutor();
        }
      }
    }
    return mainExecutor;
  }

  public static Executor getBulkExecutor() {
    if (bulkExecutor == null) {
      synchronized (ThreadPools.class) {
        if (bulkExecutor == null) {
          bulkExecutor = Executors.newFixedThreadPool(32);
        }
      }
    }
    return bulkExecutor;
  }

  /**
   * Posts to the main Looper even when called from the main thread, so a command never runs inline
   * but on a later pass of the message loop.
   */
  public static class MainThreadExecutor implements Executor {
    private final Handler handler;

    public MainThreadExecutor() {
      this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Runs command on the main thread after at least delayMillis milliseconds.
     */
    public void executeDelayed(@NonNull Runnable command, long delayMillis) {
      this.handler.postDelayed(command, delayMillis);
    }

    @Override
    public void execute(@NonNull Runnable command) {
      this.handler.post(command);
    }
  }
}
