/*
 * Stand-in for the PiracyChecker licence library, which no registry here serves: how a refusal
 * is shown.
 */
package com.github.javiersantos.piracychecker.enums;

public enum Display {
    /**
     * The library's enum also has ACTIVITY, which opens a screen instead; only DIALOG exists here.
     */
    DIALOG
}
