package unnamed;

/**
 * When the isEnabled handler catches this, it replies with three nulls instead of error details.
 */
public final class SentinelException extends Throwable {
}
