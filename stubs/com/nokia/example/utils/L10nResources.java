/*
 * Stand-in for the localisation utility that Midlet imports; the original is not served by any
 * registry. It reads the plain key=value text resource /l10n/<locale>.txt that ships with the
 * main code; a key the resource lacks is answered with the key itself.
 */
package com.nokia.example.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import telnerex.L10nConstants;

public class L10nResources {

    private final Properties strings = new Properties();

    private L10nResources(String locale) {
        InputStream in = L10nResources.class.getResourceAsStream("/l10n/" + locale + ".txt");
        if (in != null) {
            try {
                strings.load(new InputStreamReader(in, "UTF-8"));
                in.close();
            } catch (IOException e) {
                System.out.println("Exception loading l10n " + e);
            }
        }
    }

    /** A null locale gives the default one, L10nConstants.locales.EN_US. */
    public static L10nResources getL10nResources(String locale) {
        return new L10nResources(locale == null ? L10nConstants.locales.EN_US : locale);
    }

    public String getString(String key) {
        return strings.getProperty(key, key);
    }
}
