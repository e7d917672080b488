/*
 * Wraps a JSONObject and reads strings, ints and child objects with fallbacks instead of
 * exceptions. getChild always returns a node, so chained lookups such as
 * getChild("a").getChild("b") never meet a null node.
 */
package config;

import org.json.JSONObject;

/**
 * One object of a JSON configuration; a missing child is an empty node.
 */
public final class ConfigNode {
    public final JSONObject json;

    public ConfigNode(JSONObject json) {
        this.json = json;
    }

    public String getString(String name, String fallback) {
        return json.optString(name, fallback);
    }

    public int getInt(String name, int fallback) {
        // optInt also converts numeric strings, so "7" gives 7; other values that are not numbers
        // give the fallback.
        return json.optInt(name, fallback);
    }

    public ConfigNode getChild(String name) {
        JSONObject child = json.optJSONObject(name);
        // The empty object is made fresh on each call, so a missing child is also returned when
        // the value is present but is not an object.
        return new ConfigNode(child == null ? new JSONObject() : child);
    }
}
