/*
 * Builds the list of match days for one round of the matches JSON. getMatchByDate picks entry
 * typeId of the "typematch" array and makes one DateMatch per element of its "date" array. Each
 * DateMatch holds the date key and its French and Arabic labels, and listMatch is left unset here.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateMatch implements Serializable{
	
	
	private String dateMatch;
	private String datear;
	private String datefr;
	private ArrayList<Match> listMatch;
	
	
	/**
	 * A null matchso throws NullPointerException outside the catch. An out-of-range typeId or a
	 * missing key throws JSONException, which is logged, and the days parsed so far are returned.
	 * Example: a third day of five lacking "datear" yields two entries.
	 */
	static public ArrayList<Object> getMatchByDate(int typeId ,
			JSONObject matchso) {

		ArrayList<Object> matchsArray = new ArrayList<Object>();

		try {

			JSONArray matchs = matchso
					.getJSONArray("typematch");

			JSONArray tourMatchJson = matchs.getJSONObject(typeId)
					.getJSONArray("date");

			for (int i = 0; i < tourMatchJson.length(); i++) {

				DateMatch dtMatch = new DateMatch();

				dtMatch.setDateMatch(tourMatchJson.getJSONObject(i).getString(
						"datematch"));
				dtMatch.setDatefr(tourMatchJson.getJSONObject(i).getString(
						"datefr"));
				dtMatch.setDatear(tourMatchJson.getJSONObject(i)
						.getString("datear"));

				matchsArray.add(dtMatch);

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return matchsArray;

	}

	public String getDateMatch() {
		return dateMatch;
	}

	public void setDateMatch(String dateMatch) {
		this.dateMatch = dateMatch;
	}

	public String getDatear() {
		return datear;
	}

	public void setDatear(String datear) {
		this.datear = datear;
	}

	public String getDatefr() {
		return datefr;
	}

	public void setDatefr(String datefr) {
		this.datefr = datefr;
	}
	public ArrayList<Match> getListMatch() {
		return listMatch;
	}
	public void setListMatch(ArrayList<Match> listMatch) {
		this.listMatch = listMatch;
	}



}
