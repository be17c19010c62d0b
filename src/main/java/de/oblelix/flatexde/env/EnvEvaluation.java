package de.oblelix.flatexde.env;

import de.oblelix.awf.core.environment.WFEnvironment;

public final class EnvEvaluation
{
    public static final String className = EnvEvaluation.class.getName();

    public static WFEnvironment determineEnvironment(final String environment)
    {
        if (null == environment)
        {
            return new WFEnvironmentPROD();
        }

        // The text after the prefix is the URL, e.g. "test:url:X" gives "X". At least one
        // character must follow the prefix; otherwise the value falls back to production.
        if (environment.startsWith("test:url:") && environment.length() > "test:url:".length())
        {
            final String[] customUrl = environment.split("test:url:", 2);
            final String url = customUrl[1];

            return new WFEnvironmentCustom(url);
        }

        // Matching is exact and case-sensitive. Any other value falls back to production, as null
        // does.
        switch (environment)
        {
            case "test:dit":
                return new WFEnvironmentDIT();
            case "test:qit":
                return new WFEnvironmentQIT();
            case "test:uat":
                return new WFEnvironmentUAT();
            default:
                return new WFEnvironmentPROD();
        }

    }
}
