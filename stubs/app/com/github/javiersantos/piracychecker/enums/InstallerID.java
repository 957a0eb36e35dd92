/*
 * Stand-in for the PiracyChecker licence library, which no registry here serves: the stores
 * whose installs may be accepted.
 */
package com.github.javiersantos.piracychecker.enums;

public enum InstallerID {
    GOOGLE_PLAY,
    AMAZON_APP_STORE,
    GALAXY_APPS
}
