package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State of a match: 1 upcoming, 2 in progress, 3 finished, with its name in both languages.
 */
public class EtatMatch implements Serializable {

	private int etat;
	private String namefr;
	private String namear;

	/**
	 * Keys are read in order; the first missing one leaves the later fields unset.
	 */
	public static EtatMatch getEtatFromJSONObject(JSONObject etatObj)
	{
		EtatMatch e = new EtatMatch();
		try {
			e.etat = etatObj.getInt("etat");
			e.namefr = etatObj.getString("namefr");
			e.namear = etatObj.getString("namear");
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		return e;
	}

	public int getEtat() {
		return etat;
	}

	public String getNamefr() {
		return namefr;
	}

	public String getNamear() {
		return namear;
	}
}
