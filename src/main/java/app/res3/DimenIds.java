package app.res3;

/**
 * Dimension resource ids, copied from R.dimen.
 */
public final class DimenIds {

    public static final int corner_40 = R.dimen.corner_40;
    public static final int default_spacing_small = R.dimen.default_spacing_small;
}
