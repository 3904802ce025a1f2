package runtime;

/**
 * The NullPointerException that NullChecks.throwNpe throws, a type of its own so callers can tell it apart.
 */
public class NullPointerFault extends NullPointerException {
}
