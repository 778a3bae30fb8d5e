/*
 * Plain serializable holder pairing a quarter's title with its list of comment details. Nothing
 * here parses JSON, and the list stays null until setDetailcommentaire is called.
 */
package com.zenlavel.afrobasket2015.models;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable {

	private String titrequarttemps;
	private ArrayList<CommentDetail> detailcommentaire;

	public String getTitrequarttemps() {
		return titrequarttemps;
	}

	public void setTitrequarttemps(String titrequarttemps) {
		this.titrequarttemps = titrequarttemps;
	}

	public ArrayList<CommentDetail> getDetailcommentaire() {
		return detailcommentaire;
	}

	public void setDetailcommentaire(
			ArrayList<CommentDetail> detailcommentaire) {
		this.detailcommentaire = detailcommentaire;
	}

}
