/*
 * Flattens a JSON array of quarters into one list of score entries, each stamped with its
 * quarter's title. For every quarter object the parser reads "titrequarttemps" and the
 * "detailcommentaire" array. It then makes one entry per element of that array, holding the time
 * and both team scores.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentDetail implements Serializable {

	public static String TIME = "time";
	public static String SCORE_EQUIPE_1 = "scoreequipe1";
	public static String SCORE_EQUIPE_2 = "scoreequipe2";
	public static String Q = "titrequarttemps";

	private String time;
	private String scoreequipe1;
	private String scoreequipe2;

	private String q;

	/**
	 * Returns an empty list for null input. Unlike a single outer catch, errors are caught per
	 * quarter and per entry, so a bad element is logged and skipped while its neighbours survive.
	 * Example: quarters with 2 and 3 details, where one detail lacks "time", yield 4 entries.
	 */
	public static ArrayList<Object> getDetailsFromJson(JSONArray json) {

		ArrayList<Object> comments = new ArrayList<Object>();
		if (json != null) {

			for (int i = 0; i < json.length(); i++) {

				String quart = "";

				// Stays null if the quarter object, its title or its array cannot be read, and the
				// check below then skips the whole quarter.
				JSONArray commentsQuart = null;

				try {
					quart = json.getJSONObject(i).getString(Q);
					commentsQuart = json.getJSONObject(i).getJSONArray("detailcommentaire");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Skip quarters without a readable comment list
				if (commentsQuart == null) {
					continue;
				}

				for (int j = 0; j < commentsQuart.length(); j++) {

					// The entry is added only after all three reads succeed, so a partly filled
					// object is dropped.
					CommentDetail comment = new CommentDetail();

					try {

						JSONObject commentObjet = commentsQuart.getJSONObject(j);

						comment.setQ(quart);
						comment.setTime(commentObjet.getString(TIME));
						comment.setScoreequipe1(commentObjet.getString(SCORE_EQUIPE_1));
						comment.setScoreequipe2(commentObjet.getString(SCORE_EQUIPE_2));
						comments.add(comment);

					} catch (JSONException e) {

						e.printStackTrace();
					}

				}
			}

		}
		return comments;

	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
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

	public String getQ() {
		return q;
	}

	public void setQ(String q) {
		this.q = q;
	}

}
