/*
 * Returns a non-null value unchanged, and a null value throws NullPointerException, for example
 * "key must not be null".
 */
package unnamed;

public final class Preconditions {
    public static <T> T requireNonNull(T value, String name) {
        if (value == null)
            throw new NullPointerException(name + " must not be null");
        return value;
    }
}
