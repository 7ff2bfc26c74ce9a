package app.functions;

import core.FunctionBase;

/**
 * Marker interface.
 */
public interface ActionMarker extends FunctionBase {}
