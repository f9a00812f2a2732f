package unnamed;

import com.squareup.leakcanary.DebuggerControl;

/** A control that reports no debugger as attached. */
public final class DebuggerDetached implements DebuggerControl {
  /**
   * Returns false on every call, whatever the real debugger state.
   */
  @Override public boolean isDebuggerAttached() {
    return false;
  }
}
