package app.functions;

import core.FunctionBase;

/**
 * Marker interface.
 */
public interface ListenerMarker extends FunctionBase {}
