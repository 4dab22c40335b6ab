/*
 * A tariff line for a Prestation within a NatureMission and a codeEntite, the three properties
 * that getUniqueProperty names as its key. It carries a seuilMin to seuilMax range, a
 * montantHonoraire, a taux and a montantMin to montantMax bound. No method here relates these
 * values, checks a min against its max, or computes an amount from them.
 */
package eai.devass.missionnement.modele.parametrage;

/**
 * 
 * <pre>
 * TarifPrestation est un objet Metier qui contient les informations nécessaires à la création d'une TarifPrestation
 * </pre>
 * 
 */
public class TarifPrestation extends EntiteBO {

	/**
	 * Each amount is a Double object that may be null, so unboxing an unset value into a double
	 * throws NullPointerException.
	 */
	private Double seuilMin;
	private Double seuilMax;
	private Double montantHonoraire;
	private Double taux;
	private Double montantMin;
	private Double montantMax;
	private String codeEntite;
	
	/**
	 * Both references are public, so they can be assigned directly and bypass the setters.
	 */
	public Prestation refPrestation;
	public NatureMission refNatureMission;
	
	public TarifPrestation() {
	}

	public Double getSeuilMin() {
		return this.seuilMin;
	}

	public void setSeuilMin(Double newSeuilMin) {
		this.seuilMin = newSeuilMin;
	}

	public Double getSeuilMax() {
		return this.seuilMax;
	}

	public void setSeuilMax(Double newSeuilMax) {
		this.seuilMax = newSeuilMax;
	}

	public Double getMontantHonoraire() {
		return this.montantHonoraire;
	}

	public void setMontantHonoraire(Double newMontantHonoraire) {
		this.montantHonoraire = newMontantHonoraire;
	}

	public Double getTaux() {
		return this.taux;
	}

	public void setTaux(Double newTaux) {
		this.taux = newTaux;
	}

	public Double getMontantMin() {
		return this.montantMin;
	}

	public void setMontantMin(Double newMontantMin) {
		this.montantMin = newMontantMin;
	}

	public Double getMontantMax() {
		return this.montantMax;
	}

	public void setMontantMax(Double newMontantMax) {
		this.montantMax = newMontantMax;
	}

	public Prestation getRefPrestation() {
		return this.refPrestation;
	}

	public void setRefPrestation(Prestation newPrestation) {
		this.refPrestation = newPrestation;
	}

	public NatureMission getRefNatureMission() {
		return this.refNatureMission;
	}

	public void setRefNatureMission(NatureMission newNatureMission) {
		this.refNatureMission = newNatureMission;
	}

  public String getCodeEntite() {
    return codeEntite;
  }

  public void setCodeEntite(String codeEntite) {
    this.codeEntite = codeEntite;
  }

  /**
   * Builds a new array on every call. Renaming refPrestation, codeEntite or refNatureMission means
   * updating these strings too, and the amount fields are not part of the key.
   */
  public String[] getUniqueProperty() {
		
		return new String[]{"refPrestation","codeEntite","refNatureMission" };
  }

	
}
