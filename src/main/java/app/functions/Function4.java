package app.functions;

import core.FunctionBase;

/**
 * Function interface for 4 arguments.
 */
public interface Function4 extends FunctionBase {
  /**
   * Applies this function to given arguments.
   */
  Object apply4(Object t, Object s, Object u, Object v);
}
