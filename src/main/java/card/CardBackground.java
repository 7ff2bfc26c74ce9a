package card;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

/**
 * A card's background: its corner radius and the room it keeps for the shadow.
 */
public class CardBackground extends ColorDrawable {
    public float radius;
    public float padding;
    public boolean useCompatPadding;
    public boolean preventCornerOverlap;
    /** Where the card is drawn: the bounds less the shadow room when compat padding is on. */
    public final Rect drawBounds = new Rect();

    /**
     * Recomputes drawBounds from bounds, or from the current bounds when bounds is null.
     */
    public void updateBounds(Rect bounds) {
        drawBounds.set(bounds == null ? getBounds() : bounds);
        if (useCompatPadding) {
            drawBounds.inset((int) Math.ceil(CardPadding.horizontal(padding, radius, preventCornerOverlap)),
                    (int) Math.ceil(CardPadding.vertical(padding, radius, preventCornerOverlap)));
        }
    }
}
