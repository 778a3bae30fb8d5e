/*
 * Font weights that LhachTypeFace maps to asset files; REGULAR keeps the regular file.
 */
package com.zenlavel.afrobasket2015.tools;

public enum LhachTypeStyle {
    BOLD
    , LIGHT
    , REGULAR
}
