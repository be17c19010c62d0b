/*
 * Maps an environment name to a WFEnvironment: the three fixed test names pick their classes,
 * "test:url:" followed by text gives a custom environment using that text as its URL, and anything
 * else, including null, gives the PROD environment.
 */
package de.oblelix.awf.core.environment;

public final class EnvEvaluation {

    public static WFEnvironment determineEnvironment(String environmentName) {
        WFEnvironment environment;
        if ("test:dit".equals(environmentName)) {
            environment = new WFEnvironmentDIT();
        } else if ("test:qit".equals(environmentName)) {
            environment = new WFEnvironmentQIT();
        } else if ("test:uat".equals(environmentName)) {
            environment = new WFEnvironmentUAT();
        } else if (environmentName != null && environmentName.startsWith("test:url:") && environmentName.length() > "test:url:".length()) {
            // With limit 2, "test:url:abc" splits into an empty string and "abc", so arr[1] is
            // everything after the prefix; a bare "test:url:" fails the length check and falls to
            // PROD.
            String[] arr = environmentName.split("test:url:", 2);
            environment = new WFEnvironmentCustom(arr[1]);
        } else {
            environment = new WFEnvironmentPROD();
        }
        return environment;
    }
}
