/*
 * The five kinds each WFEnvironment reports through getEnvironment.
 */
package de.oblelix.awf.core.environment;

public enum EnvironmentType {
    CUSTOM,
    DIT,
    QIT,
    UAT,
    PROD;
}
