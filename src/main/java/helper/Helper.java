package helper;

/**
 * A helper made by a HelperFactory.
 */
public interface Helper {
}
