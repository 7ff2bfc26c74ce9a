package core;

/**
 * Common supertype of the function and marker interfaces.
 */
public interface FunctionBase {
}
