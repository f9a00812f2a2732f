package unnamed;

/**
 * Marks the one outside route to DefaultConnectionOpener's constructor.
 */
public class ConnectionFactoryAccessTag {
}
