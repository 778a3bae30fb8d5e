package com.zenlavel.afrobasket2015.tools;

/**
 *
 * Types of Style Text-View/Button
 */
public enum TypeStyle {
    BOLD,
    LIGHT,
    REGULAR
}
