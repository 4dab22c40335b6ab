/*
 * Serializable bean for one provider site: an id, the site name, a modification date and a flat
 * fee (forfait), plus the set of TarifPrestationNovass linked to it. PrestataireMedecinUCConverter
 * copies its id, forfait and site name into SitePrestationNovassVO.
 */
package eai.devass.missionnement.modele.metier;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * bean de site preatataire
 *
 */
public class SitePrestationNovass implements Serializable{

    private static final long serialVersionUID = 1L;
    private Long id;
    private String sitePrestataire;
    private Date dateModification;
    private Double forfait;
    
    //UC
    private Set<TarifPrestationNovass> listPrestation = new HashSet<TarifPrestationNovass>(0);
    
    /**
     * The set starts empty, so a new bean returns an empty set here rather than null, and the
     * setter replaces that set outright.
     */
    public Set<TarifPrestationNovass> getListPrestation() {
        return listPrestation;
    }

    public void setListPrestation(Set<TarifPrestationNovass> listPrestation) {
        this.listPrestation = listPrestation;
    }


    // Getter Setter
    public String getSitePrestataire() {
	return sitePrestataire;
    }

    public void setSitePrestataire(String sitePrestataire) {
	this.sitePrestataire = sitePrestataire;
    }

    public Date getDateModification() {
	return dateModification;
    }

    public void setDateModification(Date dateModification) {
	this.dateModification = dateModification;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getForfait() {
        return forfait;
    }

    public void setForfait(Double forfait) {
        this.forfait = forfait;
    }

}
