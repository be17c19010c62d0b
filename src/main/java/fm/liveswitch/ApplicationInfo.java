package fm.liveswitch;

import java.util.HashMap;

/**
* Represents information about an application.
 */
public class ApplicationInfo extends Info {

    /**
     * Creates an instance of this class.
     */
    public ApplicationInfo()
    {
    }

    /**
     * Returns the JSON for this object.
     * @return The JSON for this object.
     */
    public String toJson()
    {
        return toJson(this);
    }

    /**
     * Returns the JSON for an object.
     * @param from The object.
     * @return The JSON for an object.
     */
    public static String toJson(final ApplicationInfo from)
    {
        // Serialization delegates to serializeProperties. Every property written therefore comes
        // from Info, since this class adds none.
        return JsonSerializer.serializeObject(from, new IAction2<ApplicationInfo, java.util.HashMap<String, String>>()
        {
            public void invoke(ApplicationInfo obj, java.util.HashMap<String, String> json)
            {
                obj.serializeProperties(json);
            }
        });
    }

    /**
     * Returns the object represented by the JSON.
     * @param json The JSON.
     * @return The object represented by the JSON.
     */
    public static ApplicationInfo fromJson(String json)
    {
        // Each parse starts from a blank instance. Every name/value pair read is passed to
        // deserializeProperties.
        return JsonSerializer.deserializeObject(json, new IFunction0<ApplicationInfo>()
        {
            public ApplicationInfo invoke()
            {
                return new ApplicationInfo();
            }
        }, new IAction3<ApplicationInfo, String, String>()
        {
            public void invoke(ApplicationInfo obj, String name, String value)
            {
                obj.deserializeProperties(name, value);
            }
        });
    }

    /**
     * Deserializes a value.
     * @param name The parameter.
     * @param value The value.
     */
    @Override
    public void deserializeProperties(String name, String value)
    {
        // This override and serializeProperties only forward to Info. A field added here needs
        // both updated, or it will not survive a toJson/fromJson round trip.
        super.deserializeProperties(name, value);
    }

    /**
     * Serializes the values into a JSON object.
     * @param json The JSON object.
     */
    @Override
    public void serializeProperties(java.util.HashMap<String, String> json)
    {
        super.serializeProperties(json);
    }
}
