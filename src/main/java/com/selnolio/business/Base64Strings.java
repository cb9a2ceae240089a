/*
 * Holds a fixed set of public static strings, each produced by passing a Base64 literal through
 * decodeBase64 when the class is first initialized, so every field is decoded once, in declaration
 * order, and then exposed as a plain public field. The fields are not final, so any caller can
 * reassign one, and the new value is what every later reader in the process sees.
 */
package com.selnolio.business;

import android.util.Base64;

/**
 * Has no instance state; every member is static and is filled during class initialization.
 */
public class Base64Strings {

    /**
     * Each field holds the decoded text, not the Base64 input; a literal with bad padding makes
     * Base64.decode throw IllegalArgumentException, which during static initialization surfaces as
     * ExceptionInInitializerError on first use of the class and leaves the class unusable for the
     * rest of the process.
     */
    public static String encodedString01 = decodeBase64("");

    public static String encodedString02 = decodeBase64("");

    public static String encodedString03 = decodeBase64("");

    public static String encodedString04 = decodeBase64("");

    public static String encodedString05 = decodeBase64("");

    public static String encodedString06 = decodeBase64("");

    public static String encodedString07 = decodeBase64("");

    public static String encodedString08 = decodeBase64("");

    public static String encodedString09 = decodeBase64("");
    public static String encodedString10 = decodeBase64("");

    public static String encodedString11 = decodeBase64("");

    public static String encodedString12 = decodeBase64("");

    public static String encodedString13 = decodeBase64("");

    public static String encodedString14 = decodeBase64("");

    public static String encodedString15 = decodeBase64("");

    public static String encodedString16 = decodeBase64("");

    public static String encodedString17 = decodeBase64("");

    public static String encodedString18 = decodeBase64("");

    public static String encodedString19 = decodeBase64("");

    public static String encodedString20 = decodeBase64("");

    public static String encodedString21 = decodeBase64("");

    public static String encodedString22 = decodeBase64("");

    public static String encodedString23 = decodeBase64("");

    public static String encodedString24 = decodeBase64("");

    public static String encodedString25 = decodeBase64("");

    public static String encodedString26 = decodeBase64("");

    public static String encodedString27 = decodeBase64("");

    public static String encodedString28 = decodeBase64("");

    public static String encodedString29 = decodeBase64("");

    public static String encodedString30 = decodeBase64("");

    public static String encodedString31 = decodeBase64("");

    public static String encodedString32 = decodeBase64("");

    public static String encodedString33 = decodeBase64("");

    public static String encodedString34 = decodeBase64("");

    public static String encodedString35 = decodeBase64("");

    public static String encodedString36 = decodeBase64("");

    public static String encodedString37 = decodeBase64("");

    public static String encodedString38 = decodeBase64("");

    public static String encodedString39 = decodeBase64("");

    public static String encodedString40 = decodeBase64("");

    public static String encodedString41 = decodeBase64("");

    public static String encodedString42 = decodeBase64("");

    public static String encodedString43 = decodeBase64("");

    public static String encodedString44 = decodeBase64("");

    public static String encodedString45 = decodeBase64("");

    public static String encodedString46 = decodeBase64("");

    public static String encodedString47 = decodeBase64("");

    public static String encodedString48 = decodeBase64("");

    public static String encodedString49 = decodeBase64("");

    public static String encodedString50 = decodeBase64("");

    public static String encodedString51 = decodeBase64("");

    public static String encodedString52 = decodeBase64("");

    public static String encodedString53 = decodeBase64("");

    public static String encodedString54 = decodeBase64("");

    public static String encodedString55 = decodeBase64("");

    public static String encodedString56 = decodeBase64("");

    public static String encodedString57 = decodeBase64("");

    public static String encodedString58 = decodeBase64("");

    public static String encodedString59 = decodeBase64("");

    public static String encodedString60 = decodeBase64("");

    public static String encodedString61 = decodeBase64("");

    public static String encodedString62 = decodeBase64("");

    public static String encodedString63 = decodeBase64("");

    public static String encodedString64 = decodeBase64("");

    public static String encodedString65 = decodeBase64("");

    public static String encodedString66 = decodeBase64("");

    public static String encodedString67 = decodeBase64("");

    /**
     * Decodes with the DEFAULT flag and turns the resulting bytes straight into a String, with no
     * error handling of its own.
     */
    private static String decodeBase64(String content)
    {
        // new String(byte[]) uses the platform default charset, which is UTF-8 on Android, so the
        // literals must encode UTF-8 bytes for non-ASCII text to come out intact.
        return new String(Base64.decode(content, Base64.DEFAULT));
    }
}
