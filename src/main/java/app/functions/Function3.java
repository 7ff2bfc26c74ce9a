package app.functions;

import core.FunctionBase;

/**
 * Function interface for 3 arguments.
 */
public interface Function3 extends FunctionBase {
  /**
   * Applies this function to given arguments.
   */
  Object apply3(Object t, Object s, Object u);
}
