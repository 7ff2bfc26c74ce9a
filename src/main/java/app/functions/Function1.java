package app.functions;

import core.FunctionBase;

/**
 * Function interface for single argument.
 */
public interface Function1 extends FunctionBase {
  /**
   * Applies this function to the given argument.
   */
  Object apply(Object t);
}
