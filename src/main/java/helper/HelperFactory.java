package helper;

/**
 * Makes a Helper from its configuration.
 */
public interface HelperFactory {

    Helper create(HelperConfig config);
}
