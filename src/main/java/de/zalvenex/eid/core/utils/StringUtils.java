// SKELETON placeholder (contract from notes/eid-api-signatures.txt): replace with the real class
package de.zalvenex.eid.core.utils;
public final class StringUtils { public static boolean isNullOrEmpty(String s){return s==null||s.isEmpty();} }
