/*
 * Plain holder for client and device details such as language, screen and camera sizes, flash
 * availability, connection type and OS version. It is filled in one constructor call and read
 * through public fields.
 */
package de.valvidex.sdk.util;

public class StartBodyClientInfo {
    public String language;
    public String locale;
    public String screenWidth;
    public String screenHeight;
    public String clientVersion;
    public String frontCameraWidth;
    public String frontCameraHeight;
    public String backCameraWidth;
    public String backCameraHeight;
    public boolean flashLight;
    public String connectionType;
    public String osVersion;
    public String deviceInfo;

    /**
     * Assigns the arguments in order with no checks, so null strings stay null and the sizes
     * arrive already formatted as strings.
     */
    public StartBodyClientInfo(String language, String locale, String screenWidth, String screenHeight, String clientVersion, String frontCameraWidth, String frontCameraHeight, String backCameraWidth, String backCameraHeight, boolean flashLight, String connectionType, String osVersion, String deviceInfo) {
        this.language = language;
        this.locale = locale;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.clientVersion = clientVersion;
        this.frontCameraWidth = frontCameraWidth;
        this.frontCameraHeight = frontCameraHeight;
        this.backCameraWidth = backCameraWidth;
        this.backCameraHeight = backCameraHeight;
        this.flashLight = flashLight;
        this.connectionType = connectionType;
        this.osVersion = osVersion;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public String toString() {
        // Builds a readable dump in constructor order. Every string field is single-quoted and
        // flashLight is not, so a null string prints as 'null' inside quotes.
        return "StartBodyClientInfo{" +
                "language='" + language + '\'' +
                ", locale='" + locale + '\'' +
                ", screenWidth='" + screenWidth + '\'' +
                ", screenHeight='" + screenHeight + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", frontCameraWidth='" + frontCameraWidth + '\'' +
                ", frontCameraHeight='" + frontCameraHeight + '\'' +
                ", backCameraWidth='" + backCameraWidth + '\'' +
                ", backCameraHeight='" + backCameraHeight + '\'' +
                ", flashLight=" + flashLight +
                ", connectionType='" + connectionType + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", deviceInfo='" + deviceInfo + '\'' +
                '}';
    }
}
