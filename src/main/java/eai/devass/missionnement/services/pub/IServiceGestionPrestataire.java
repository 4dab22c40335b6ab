/*
 * Declares the provider-management service: provider searches (generic, doctors, by branch,
 * cities), tariff lookups, fee validation, automatic reassignment, and search, save and delete of
 * Novass provider entries. Most methods take a search VO plus the caller's login and return an
 * IResult. Two older methods work with the legacy old value objects and return a raw List or a
 * PrestataireDetailVO instead. The last five methods declare no checked exception, so
 * implementations cannot throw checked exceptions through them.
 */
package eai.devass.missionnement.services.pub;

import eai.devass.missionnement.valueobjects.metier.PrestataireAutomatiqueVO;
import eai.devass.missionnement.valueobjects.metier.RechercheTarifVO;
import eai.devass.missionnement.valueobjects.metier.TarifPrestationNovassVO;
import eai.devass.missionnement.valueobjects.metier.ValidationHonoraireVO;
import eai.devass.missionnement.valueobjects.old.PrestataireDetailVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IResult;

public interface IServiceGestionPrestataire {
    public static final String SERVICE_NAME = "gestionPrestataire";

    public IResult rechercherPrestataire(PrestataireVO vo, String strLogin)
            throws Exception;

    /**
     * Takes the legacy PrestataireVO, fully qualified because the parametrage PrestataireVO is
     * imported under the same simple name.
     */
    public List getListPrestataires(
            eai.devass.missionnement.valueobjects.old.PrestataireVO vo,
            String strLogin) throws Exception;

    /**
     * Looks up one provider by its technical code string instead of a search VO.
     */
    public PrestataireDetailVO getPrestataireDetailParCodeTech(
            String strCodeTechPrestataire, String strLogin) throws Exception;

    public IResult chercherPrestataire(PrestataireVO vo, String strLogin)
            throws Exception;

    public IResult chercherPrestataireMedecin(PrestataireVO vo, String strLogin)
            throws Exception;

    public IResult chercherPrestataireByBranche(PrestataireVO vo, String strLogin)
            throws Exception;

    public IResult list_villes_prestataires(VilleVO vo, String strLogin)
            throws Exception;

    public IResult ReaffectationAutomatique(PrestataireAutomatiqueVO vo,
            String strLogin) throws Exception;

    public IResult chercherTarifPrestataire(RechercheTarifVO vo,
            String strLogin) throws Exception;
    
    public IResult ValidationHonoraire(ValidationHonoraireVO vo,
            String strLogin) throws Exception;
    
    public IResult chercherPrestataireNovass(TarifPrestationNovassVO vo,
            String strLogin) throws Exception;
    
    public IResult chercherTarifPrestataireNovass(TarifPrestationNovassVO vo,
            String strLogin) throws Exception;

    public IResult chercherListSiteByPrestataireNovass(TarifPrestationNovassVO vo,
            String strLogin);

    public IResult savePrestataireNovass(TarifPrestationNovassVO vo, String strLogin);

    public IResult deletePrestataireNovass(TarifPrestationNovassVO vo, String strLogin);

    public IResult prestataireNovassByIndexMin(PrestataireVO vo, String strLogin);

    public IResult chercherMedecinByCodeVilleAndTypeM(TarifPrestationNovassVO vo, String strLogin);
    
}
