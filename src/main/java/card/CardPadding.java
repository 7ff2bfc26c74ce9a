package card;

/**
 * Room a card keeps around itself for its shadow.
 */
public final class CardPadding {
    /** Shadows fall further vertically than horizontally. */
    static final float SHADOW_MULTIPLIER = 1.5f;
    static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Left and right room: the shadow size, plus the part of the corner outside the content when
     * corners must not overlap it.
     */
    public static float horizontal(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }

    /**
     * Top and bottom room: as horizontal, with the shadow size times SHADOW_MULTIPLIER.
     */
    public static float vertical(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }
}
