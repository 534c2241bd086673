package exceptions;

/**
 * Thrown when a location type maps to neither an attribute nor a uniform lookup.
 */
public final class UnknownTypeException extends RuntimeException {

    public UnknownTypeException() {
        super("Unknown location type");
    }
}
