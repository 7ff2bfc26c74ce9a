/*
 * Corner treatment that swaps the rounded arc for a straight cut. With cornerSize 10 and
 * interpolation 0.5, the path starts at (0, 5), heading 180 degrees with a 90-degree sweep.
 */
package app.billing;

import com.google.android.material.shape.ShapePath;

public final class ArcTransform extends com.google.android.material.shape.CornerTreatment {
  // Cuts the corner with a straight line.
  @Override
  public final void getCornerPath(ShapePath path, float angle, float interpolation, float cornerSize) {
    double size = cornerSize;
    path.reset(0.0f, interpolation * cornerSize, 180.0f, 90.0f);
    double scale = interpolation;
    // sin(90°) is 1 and sin(0°) is 0, so the line ends at (size * interpolation, 0), which is (5,
    // 0) in the example.
    double x = ((Math.sin(Math.toRadians(90.0f)) * size) * scale);
    double y = size * scale * Math.sin(Math.toRadians(0.0f));
    path.lineTo((float) x, (float) y);
  }
}
