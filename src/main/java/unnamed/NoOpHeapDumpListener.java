/*
 * Accepts heap dumps and ignores them, because analyze does nothing with its argument.
 */
package unnamed;

import com.squareup.leakcanary.HeapDump;

public final class NoOpHeapDumpListener implements HeapDump.Listener {
  @Override public void analyze(HeapDump heapDump) {
    // no-op
  }
}
