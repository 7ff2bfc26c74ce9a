package app.functions;

import core.FunctionBase;

/**
 * Function interface for 0 arguments.
 */
public interface Function0 extends FunctionBase {
  /**
   * Gets a value.
   */
  Object get();
}
