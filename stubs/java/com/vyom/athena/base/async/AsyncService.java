// Stand-in (stubs/) for the athena base library: runs work off the caller's thread.
package com.vyom.athena.base.async;

import java.util.concurrent.CompletableFuture;

import org.springframework.stereotype.Service;

@Service
public class AsyncService {

  public void doAsync(Runnable task) {
    CompletableFuture.runAsync(task);
  }
}
