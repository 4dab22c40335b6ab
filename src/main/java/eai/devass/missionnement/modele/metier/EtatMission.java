/*
 * Serializable record of one state of a Mission: the Etat reached, the date, a reason text and a
 * back-reference to the mission. Unlike the EntiteBO subclasses, it carries its own Long id field.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.Etat;

import java.io.Serializable;
import java.util.Date;

public class EtatMission implements Serializable {
	
	private static final long serialVersionUID = 5236265587360533302L;
	private Long id;
	private String motifEtat;
	private Date dateEtat;
	private Etat refEtat;
	private Mission refMission;
	
	
	public EtatMission() {
		super();
	}
	/**
	 * Sets only the state; id, date, reason and mission remain null until their setters are
	 * called.
	 */
	public EtatMission(Etat refEtat) {
		super();
		this.refEtat = refEtat;
	}
	public Date getDateEtat() {
		return dateEtat;
	}
	public void setDateEtat(Date dateEtat) {
		this.dateEtat = dateEtat;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getMotifEtat() {
		return motifEtat;
	}
	public void setMotifEtat(String motifEtat) {
		this.motifEtat = motifEtat;
	}
	public Etat getRefEtat() {
		return refEtat;
	}
	public void setRefEtat(Etat refEtat) {
		this.refEtat = refEtat;
	}
	public Mission getRefMission() {
		return refMission;
	}
	public void setRefMission(Mission refMission) {
		this.refMission = refMission;
	}
	
}
