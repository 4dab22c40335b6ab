/*
 * Business entity for one provider's tariff: the provider's code and type, a fee amount and a
 * maximum threshold, a city, and the sets of sites and activities it covers.
 * PrestataireMedecinUCConverter reads its fields and sites to build value objects, and
 * SavePrestataireNovassUC persists it with saveOrUpdate.
 */
package eai.devass.missionnement.modele.metier;

import eai.devass.missionnement.modele.parametrage.EntiteBO;
import eai.devass.missionnement.modele.parametrage.Ville;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class TarifPrestationNovass extends EntiteBO implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private String codePrestataire;
    private String typePrestataire;
    private Double seuilMax;
    private Double montantHonoraire;
    
    /**
     * As a primitive long, the index defaults to 0 rather than null.
     */
    private long index;
    // UC
    private Set<SitePrestationNovass> listSite=new HashSet<SitePrestationNovass>(0);
    /**
     * Both sets start empty, so iterating over them on a new object, as the converter does with
     * the sites, needs no null check.
     */
    private Set<ActiviteNovass> listActivite=new HashSet<ActiviteNovass>(0);
    
    /**
     * Public as well as exposed through its get and set methods, so writes through either path
     * reach the same reference.
     */
    public Ville refVille ;

    public Double getSeuilMax() {
	return seuilMax;
    }

    public void setSeuilMax(Double seuilMax) {
	this.seuilMax = seuilMax;
    }

    public Double getMontantHonoraire() {
	return montantHonoraire;
    }

    public void setMontantHonoraire(Double montantHonoraire) {
	this.montantHonoraire = montantHonoraire;
    }

    public String getCodePrestataire() {
	return codePrestataire;
    }

    public void setCodePrestataire(String codePrestataire) {
	this.codePrestataire = codePrestataire;
    }
    
    public String getTypePrestataire() {
	return typePrestataire;
    }

    public void setTypePrestataire(String typePrestataire) {
	this.typePrestataire = typePrestataire;
    }
    
    public Set<SitePrestationNovass> getListSite() {
        return listSite;
    }

    public void setListSite(Set<SitePrestationNovass> listSite) {
        this.listSite = listSite;
    }
    
    public Ville getRefVille() {
        return refVille;
    }

    public void setRefVille(Ville refVille) {
        this.refVille = refVille;
    }

    public Set<ActiviteNovass> getListActivite() {
        return listActivite;
    }

    public void setListActivite(Set<ActiviteNovass> listActivite) {
        this.listActivite = listActivite;
    }
    
    public long getIndex() {
        return index;
    }

    public void setIndex(long index) {
        this.index = index;
    }

    /**
     * Returns null, so no property is declared unique for this entity.
     */
    @Override
    public String[] getUniqueProperty() {
	return null;
    }
    
   
}
