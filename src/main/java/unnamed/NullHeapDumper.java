package unnamed;

import com.squareup.leakcanary.HeapDumper;

import java.io.File;

/** A heap dumper that never dumps and always returns null. */
public final class NullHeapDumper implements HeapDumper {

  /**
   * Callers must treat a null File as no dump being available.
   */
  @Override public File dumpHeap() {
    return null;
  }
}
