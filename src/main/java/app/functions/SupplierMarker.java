package app.functions;

import core.FunctionBase;

/**
 * Marker interface.
 */
public interface SupplierMarker extends FunctionBase {}
