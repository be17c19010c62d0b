/*
 * Holds PACE protocol OIDs as constants under one id-PACE arc. The first branch selects the
 * mapping and key agreement (DH or ECDH, with generic, integrated or chip authentication mapping),
 * and the second selects the cipher suite. Every constant is derived with branch() from the arc
 * above it, so changing ID_PACE moves all of them. An unmodifiable list gathers the full protocol
 * OIDs for default use, and the private constructor keeps the class constant-only.
 */
package de.zalvenex.eid.card.api.security;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * id-PACE protocol OIDs (BSI TR-03110-3, ICAO 9303-11): mapping and key agreement, then cipher.
 */
public final class PACEObjectIdentifiers {

  public static final ASN1ObjectIdentifier ID_PACE = new ASN1ObjectIdentifier("0.4.0.127.0.7.2.2.4");

  /**
   * Branches 1 to 4 are DH generic, ECDH generic, DH integrated and ECDH integrated mapping, each
   * with suites .1 (3DES) and .2 to .4 (AES-128, -192, -256); ECDH generic with AES-128 is thus
   * 0.4.0.127.0.7.2.2.4.2.2.
   */
  public static final ASN1ObjectIdentifier ID_PACE_DH_GM = ID_PACE.branch("1");
  public static final ASN1ObjectIdentifier ID_PACE_DH_GM_3DES_CBC_CBC = ID_PACE_DH_GM.branch("1");
  public static final ASN1ObjectIdentifier ID_PACE_DH_GM_AES_CBC_CMAC_128 = ID_PACE_DH_GM.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_DH_GM_AES_CBC_CMAC_192 = ID_PACE_DH_GM.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_DH_GM_AES_CBC_CMAC_256 = ID_PACE_DH_GM.branch("4");

  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM = ID_PACE.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM_3DES_CBC_CBC = ID_PACE_ECDH_GM.branch("1");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM_AES_CBC_CMAC_128 = ID_PACE_ECDH_GM.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM_AES_CBC_CMAC_192 = ID_PACE_ECDH_GM.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_GM_AES_CBC_CMAC_256 = ID_PACE_ECDH_GM.branch("4");

  public static final ASN1ObjectIdentifier ID_PACE_DH_IM = ID_PACE.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_DH_IM_3DES_CBC_CBC = ID_PACE_DH_IM.branch("1");
  public static final ASN1ObjectIdentifier ID_PACE_DH_IM_AES_CBC_CMAC_128 = ID_PACE_DH_IM.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_DH_IM_AES_CBC_CMAC_192 = ID_PACE_DH_IM.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_DH_IM_AES_CBC_CMAC_256 = ID_PACE_DH_IM.branch("4");

  public static final ASN1ObjectIdentifier ID_PACE_ECDH_IM = ID_PACE.branch("4");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_IM_3DES_CBC_CBC = ID_PACE_ECDH_IM.branch("1");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_IM_AES_CBC_CMAC_128 = ID_PACE_ECDH_IM.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_IM_AES_CBC_CMAC_192 = ID_PACE_ECDH_IM.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_IM_AES_CBC_CMAC_256 = ID_PACE_ECDH_IM.branch("4");

  /**
   * No constant uses branch 5, and chip authentication mapping has no 3DES suite here, so its
   * suites start at .2; the default list therefore holds 19 full-protocol OIDs and none of the
   * bare mapping arcs such as ID_PACE_DH_GM.
   */
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_CAM = ID_PACE.branch("6");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_CAM_AES_CBC_CMAC_128 = ID_PACE_ECDH_CAM.branch("2");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_CAM_AES_CBC_CMAC_192 = ID_PACE_ECDH_CAM.branch("3");
  public static final ASN1ObjectIdentifier ID_PACE_ECDH_CAM_AES_CBC_CMAC_256 = ID_PACE_ECDH_CAM.branch("4");

  /**
   * Every standard PACE protocol; the eID card and the eMRTD share them, so the eID processes use
   * this list too when the Config has no SecurityConfig.
   */
  public static final List<ASN1ObjectIdentifier> DEFAULT_VALID_OIDS_EMRTD = Collections.unmodifiableList(Arrays.asList(
    ID_PACE_DH_GM_3DES_CBC_CBC, ID_PACE_DH_GM_AES_CBC_CMAC_128, ID_PACE_DH_GM_AES_CBC_CMAC_192, ID_PACE_DH_GM_AES_CBC_CMAC_256,
    ID_PACE_ECDH_GM_3DES_CBC_CBC, ID_PACE_ECDH_GM_AES_CBC_CMAC_128, ID_PACE_ECDH_GM_AES_CBC_CMAC_192, ID_PACE_ECDH_GM_AES_CBC_CMAC_256,
    ID_PACE_DH_IM_3DES_CBC_CBC, ID_PACE_DH_IM_AES_CBC_CMAC_128, ID_PACE_DH_IM_AES_CBC_CMAC_192, ID_PACE_DH_IM_AES_CBC_CMAC_256,
    ID_PACE_ECDH_IM_3DES_CBC_CBC, ID_PACE_ECDH_IM_AES_CBC_CMAC_128, ID_PACE_ECDH_IM_AES_CBC_CMAC_192, ID_PACE_ECDH_IM_AES_CBC_CMAC_256,
    ID_PACE_ECDH_CAM_AES_CBC_CMAC_128, ID_PACE_ECDH_CAM_AES_CBC_CMAC_192, ID_PACE_ECDH_CAM_AES_CBC_CMAC_256));

  /**
   * Private constructor so the class only holds constants.
   */
  private PACEObjectIdentifiers() {
  }
}
