/*
 * Ties a weakly held object to a key and a name, and the reference is enqueued on the given queue
 * once the object is cleared.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference with a string key and a name. */
public final class KeyedWeakReference extends WeakReference<Object> {
  public final String key;
  public final String name;

  public KeyedWeakReference(Object referent, String key, String name, ReferenceQueue<Object> referenceQueue) {
    // Any null argument throws NullPointerException naming it.
    super(Preconditions.requireNonNull(referent, "referent"), Preconditions.requireNonNull(referenceQueue, "referenceQueue"));
    this.key = Preconditions.requireNonNull(key, "key");
    this.name = Preconditions.requireNonNull(name, "name");
  }
}
