/*
 * Turns a quarter-score JSON array into a list of per-period entries, each holding a title and
 * both teams' scores as strings.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class QuartTemp implements Serializable{
	
	private String titrescore;
	private String scoreequipe1;
	private String scoreequipe2;
	
	// The first entry of the array is skipped
	public static  ArrayList<QuartTemp> getQuartTempfromGsonArray(JSONArray arrayQuartTemp)
	{
		ArrayList<QuartTemp> arrayListQuarts= new ArrayList<QuartTemp>();
		// For example, a 5-entry array gives 4 items built from indices 1–4, and an array of 0 or
		// 1 entries gives an empty list. The array itself must not be null.
		for(int i=1;i<arrayQuartTemp.length();i++)
		{
			QuartTemp quart= new QuartTemp();
			try {
				quart.setTitrescore(arrayQuartTemp.getJSONObject(i).getString("titrescore"));
				quart.setScoreequipe1(arrayQuartTemp.getJSONObject(i).getString("scoreequipe1"));
				quart.setScoreequipe2(arrayQuartTemp.getJSONObject(i).getString("scoreequipe2"));
			} catch (JSONException e) {
		
				e.printStackTrace();
			}

			
			// Added even when a key is missing, so an item can carry null fields.
			arrayListQuarts.add(quart);
		}
		return arrayListQuarts;
	}

	public String getTitrescore() {
		return titrescore;
	}

	public void setTitrescore(String titrescore) {
		this.titrescore = titrescore;
	}

	public String getScoreequipe1() {
		return scoreequipe1;
	}

	public void setScoreequipe1(String scoreequipe1) {
		this.scoreequipe1 = scoreequipe1;
	}

	public String getScoreequipe2() {
		return scoreequipe2;
	}

	public void setScoreequipe2(String scoreequipe2) {
		this.scoreequipe2 = scoreequipe2;
	}
	
	


}
