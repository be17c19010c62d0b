package de.valvidex.android.eid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.valvidex.android.eid";
  public static final String BUILD_TYPE = "release";
  public static final String CURRENT_VERSION = "3.4.5";
  public static final String ZALVENEX_STAGING_URL = "https://id.staging.zalvenex.de/eservice/v3/api/";
  public static final String ZALVENEX_PRODUCTION_URL = "https://banking.eid.zalvenex.de/eservice/v3/api/";
  public static final String ZALVENEX_STAGING_CERT_HASH_1 = "sha256/Douxi77vs4G+Ib/BogbTFymEYq0QSFXwSgVCaZcI09Q=";
  public static final String ZALVENEX_STAGING_CERT_HASH_2 = "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=";
  public static final String ZALVENEX_PRODUCTION_CERT_HASH_1 = "sha256/c3jf+L8VIAFQnJJDM6Mfb4MtI1JnhVS8JwZHMwJj28M=";
  public static final String ZALVENEX_PRODUCTION_CERT_HASH_2 = "sha256/9K4RwKQgzd+IOm+vvVnHkFwvlV12A4LOuuuJ7/2Wo8Q=";
}
