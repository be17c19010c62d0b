/*
 * Contract partner keys that LocaleManager.updateLocale compares with the stored contract partner
 * to pick a language; DEFAULT matches none of those checks.
 */
package de.oblelix.awf.core.common;

/**
 * Consists contract strings
 */
public class Contract {

    public static final String MIMEVEL_DE = "contract_mimevel_de";
    public static final String MIMEVEL_ES = "contract_mimevel_es";
    public static final String MIMEVEL_NL = "contract_mimevel_nl";
    public static final String MIMEVEL_AT = "contract_mimevel_at";
    public static final String DEFAULT = "contract_default";
}
