package unnamed;

import com.squareup.leakcanary.DebuggerControl;

/** A control for when a debugger is attached. */
public final class DebuggerAttached implements DebuggerControl {
  /**
   * Returns true on every call, whatever the real debugger state.
   */
  @Override public boolean isDebuggerAttached() {
    return true;
  }
}
