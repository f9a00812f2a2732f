/*
 * Discards every submitted Runnable, because execute returns without ever running it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class NoOpExecutor implements Executor {
  @Override public void execute(Runnable command) {
    // no-op
  }
}
