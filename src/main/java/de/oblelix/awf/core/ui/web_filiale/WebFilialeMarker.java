package de.oblelix.awf.core.ui.web_filiale;

/**
 * Web Filiale Marker
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class WebFilialeMarker {

}
