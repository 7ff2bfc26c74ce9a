package cardview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * A card view together with its background, and the padding kept around it for the shadow.
 */
public class CardHost {
    public View view;
    public Drawable background;
    public final Rect shadowPadding = new Rect();

    public void setShadowPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
    }
}
