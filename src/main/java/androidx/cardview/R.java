package androidx.cardview;

/** The resource file with the IDs initialized. */
public final class R {
  private R() {}

  public static final class attr {

    private attr() {}

    public static int cardBackgroundColor = 0x7f0400ae;

    public static int cardCornerRadius = 0x7f0400af;

    public static int cardElevation = 0x7f0400b0;

    public static int cardMaxElevation = 0x7f0400b2;

    public static int cardPreventCornerOverlap = 0x7f0400b3;

    public static int cardUseCompatPadding = 0x7f0400b4;

    public static int cardViewStyle = 0x7f0400b5;

    public static int contentPadding = 0x7f040161;

    public static int contentPaddingBottom = 0x7f040162;

    public static int contentPaddingLeft = 0x7f040164;

    public static int contentPaddingRight = 0x7f040165;

    public static int contentPaddingTop = 0x7f040167;
  }

  public static final class color {

    private color() {}

    public static int cardview_dark_background = 0x7f060071;

    public static int cardview_light_background = 0x7f060072;

    public static int cardview_shadow_end_color = 0x7f060073;

    public static int cardview_shadow_start_color = 0x7f060074;
  }

  public static final class dimen {

    private dimen() {}

    public static int cardview_compat_inset_shadow = 0x7f070063;

    public static int cardview_default_elevation = 0x7f070064;

    public static int cardview_default_radius = 0x7f070065;
  }

  public static final class style {

    private style() {}

    public static int Base_CardView = 0x7f15001d;

    public static int CardView = 0x7f1501e6;

    public static int CardView_Dark = 0x7f1501e7;

    public static int CardView_Light = 0x7f1501e8;
  }

  public static final class styleable {

    private styleable() {}

    /**
     * Attributes that can be used with a CardView.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #CardView_android_minWidth android:minWidth}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_android_minHeight android:minHeight}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardBackgroundColor cardBackgroundColor}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardCornerRadius cardCornerRadius}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardElevation cardElevation}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardMaxElevation cardMaxElevation}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardPreventCornerOverlap cardPreventCornerOverlap}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_cardUseCompatPadding cardUseCompatPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_contentPadding contentPadding}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingBottom contentPaddingBottom}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingLeft contentPaddingLeft}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingRight contentPaddingRight}</code></td><td></td></tr>
     * <tr><td><code>{@link #CardView_contentPaddingTop contentPaddingTop}</code></td><td></td></tr>
     * </table>
     *
     * @see #CardView_android_minWidth
     * @see #CardView_android_minHeight
     * @see #CardView_cardBackgroundColor
     * @see #CardView_cardCornerRadius
     * @see #CardView_cardElevation
     * @see #CardView_cardMaxElevation
     * @see #CardView_cardPreventCornerOverlap
     * @see #CardView_cardUseCompatPadding
     * @see #CardView_contentPadding
     * @see #CardView_contentPaddingBottom
     * @see #CardView_contentPaddingLeft
     * @see #CardView_contentPaddingRight
     * @see #CardView_contentPaddingTop
     */
    public static int[] CardView = { 0x0101013f, 0x01010140, 0x7f0400ae, 0x7f0400af, 0x7f0400b0, 0x7f0400b2, 0x7f0400b3, 0x7f0400b4, 0x7f040161, 0x7f040162, 0x7f040164, 0x7f040165, 0x7f040167 };

    public static int CardView_android_minWidth = 0;

    public static int CardView_android_minHeight = 1;

    public static int CardView_cardBackgroundColor = 2;

    public static int CardView_cardCornerRadius = 3;

    public static int CardView_cardElevation = 4;

    public static int CardView_cardMaxElevation = 5;

    public static int CardView_cardPreventCornerOverlap = 6;

    public static int CardView_cardUseCompatPadding = 7;

    public static int CardView_contentPadding = 8;

    public static int CardView_contentPaddingBottom = 9;

    public static int CardView_contentPaddingLeft = 10;

    public static int CardView_contentPaddingRight = 11;

    public static int CardView_contentPaddingTop = 12;
  }
}
