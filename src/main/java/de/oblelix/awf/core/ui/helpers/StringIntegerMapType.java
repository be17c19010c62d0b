/*
 * Gson type token that lets fromJson rebuild a String-to-Integer HashMap.
 */
package de.oblelix.awf.core.ui.helpers;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class StringIntegerMapType extends TypeToken<HashMap<String, Integer>> {}
