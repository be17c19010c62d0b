package de.valvidex.sdk.util;

import de.valvidex.sdk.R;

/**
 * Enum for radio button selection shapes
 */
public enum CheckShape {
    /**
     * Oval-shaped radio button
     */
    OVAL(R.drawable.oval_icon_checked,R.drawable.oval_icon),
    /**
     * Square-shaped radio button
     */
    SQUARE(R.drawable.square_icon_checked,R.drawable.square_icon);

    public final int checkedIcon;

    public final int uncheckedIcon;

    /**
     * Arguments are checked first, then unchecked, matching the constants above. The reversed
     * assignment order has no effect.
     */
    CheckShape(int checked, int unchecked) {
        uncheckedIcon = unchecked;
        checkedIcon = checked;
    }

    /**
     * Gets the icon to display to convey a checkbox has been checked
     *
     * @return icon as id
     */
    public int getCheckedIcon() {
        return this.checkedIcon;
    }

    /**
     * Gets the icon to display to convey a checkbox has been unchecked
     *
     * @return icon as id
     */
    public int getUncheckedIcon() {
        return this.uncheckedIcon;
    }

}
