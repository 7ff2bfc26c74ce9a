package app.functions;

import core.FunctionBase;

/**
 * Function interface for 2 arguments.
 */
public interface Function2 extends FunctionBase {
  /**
   * Applies this function to given arguments.
   */
  Object apply2(Object t, Object s);
}
