/*
 * Parses a JSON array of statistic rows into a list of Statistique objects, each holding a
 * statistic label in two forms and the value for each of the two teams, all as strings.
 * getListStatistique reads each array element by the four public key constants and fills a new
 * object through its setters, and the getters then serve the parsed values.
 */
package com.zenlavel.afrobasket2015.models;

import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Statistique implements Serializable {
	
	/**
	 * These are the JSON keys read by getListStatistique; they are public and not final, so a
	 * change made anywhere alters what is parsed.
	 */
	public static String TYPE_STATISTIQUE="typestatistique";
	public static String TYPE_STATISTIQUE_AR="typestatistiquear";
	public static String STATE_EQUIPE_1="statequipe1";
	public static String STATE_EQUIPE_2="statequipe2";

	private String typeStatistique;
	private String typeStatistiqueAr;
	private String statEquipe1;
	private String statEquipe2;
	
	public static ArrayList<Statistique> getListStatistique(JSONArray statistiqueJSON)
	{
		ArrayList<Statistique> statistiques=new ArrayList<Statistique>();

		Log.d("statistiqueJSON st", String.valueOf(statistiqueJSON));
		// A null array gives an empty list rather than null, and the size logged below is then
		// zero.
		if (statistiqueJSON!=null)
		{
			for (int i = 0; i < statistiqueJSON.length(); i++) {
				Statistique statistique=new Statistique();
				JSONObject statistiqueJSONObj;
				// If a key is missing or an element is not an object, the exception is printed and
				// the object is still added below, with the fields set before the failure filled
				// and the rest left null, so the list length equals the array length.
				try {
					statistiqueJSONObj = statistiqueJSON.getJSONObject(i);
					statistique.setTypeStatistique(statistiqueJSONObj.getString(TYPE_STATISTIQUE));
					statistique.setTypeStatistiqueAr(statistiqueJSONObj.getString(TYPE_STATISTIQUE_AR));
					statistique.setStatEquipe1(statistiqueJSONObj.getString(STATE_EQUIPE_1));
					statistique.setStatEquipe2(statistiqueJSONObj.getString(STATE_EQUIPE_2));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				statistiques.add(statistique);
			}
		}
		Log.d("statistiques size", statistiques.size()+"");
		return statistiques;
	}

	public String getStatEquipe2() {
		return statEquipe2;
	}

	public void setStatEquipe2(String statEquipe2) {
		this.statEquipe2 = statEquipe2;
	}

	public String getStatEquipe1() {
		return statEquipe1;
	}

	public void setStatEquipe1(String statEquipe1) {
		this.statEquipe1 = statEquipe1;
	}

	public String getTypeStatistique() {
		return typeStatistique;
	}

	public void setTypeStatistique(String typeStatistique) {
		this.typeStatistique = typeStatistique;
	}

	public String getTypeStatistiqueAr() {
		return typeStatistiqueAr;
	}

	public void setTypeStatistiqueAr(String typeStatistiqueAr) {
		this.typeStatistiqueAr = typeStatistiqueAr;
	}
}
