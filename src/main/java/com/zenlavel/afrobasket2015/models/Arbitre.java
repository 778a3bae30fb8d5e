package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;

/**
 * The referee of a match; Match holds one, and no parser fills it.
 */
public class Arbitre implements Serializable {
}
