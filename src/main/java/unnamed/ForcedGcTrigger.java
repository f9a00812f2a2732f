package unnamed;

import com.squareup.leakcanary.GcTrigger;

/**
 * Asks the system to garbage collect via {@link Runtime#gc()}, waits briefly and then runs
 * pending finalizers.
 */
public final class ForcedGcTrigger implements GcTrigger {
  @Override public void runGc() {
    Runtime.getRuntime().gc();
    // Runtime.gc() is only a request; the pause gives it time before finalizers run.
    sleepBriefly();
    System.runFinalization();
  }

  private void sleepBriefly() {
    try {
      Thread.sleep(100);
    } catch (InterruptedException e) {
      // Interruption becomes an unchecked error, so runGc declares no checked exception.
      throw new AssertionError();
    }
  }
}
