/*
 * Gathers five lists and adds them as result items in this order: profiles, activity domains,
 * provider activities and mission natures from parametrageManager, then organisational entities
 * from orgServicesTools. InitSeuilUCConverter relies on that order, converting indexes 0 to 3 and
 * passing index 4 through unchanged.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitSeuilUC extends BaseUC {
    public InitSeuilUC() {
        super();
    }
    public  boolean isTransactionnal() {return false ;}

    protected void executerUC(IValueObject entite, HashMap params)
            throws Exception {
        try {
            Profil profil = new Profil();
            List listProfil = (List)parametrageManager.getListObject(profil);
            DomaineActivite domaineActivite = new DomaineActivite();
            List listDomaine = (List)parametrageManager.getListObject(domaineActivite);
            ActivitePrestataire activite = new ActivitePrestataire();
            List listActivite = (List)parametrageManager.getListObject(activite);
            NatureMission natureMission = new NatureMission();
            List listNatureMission = (List)parametrageManager.getListObject(natureMission);
            // The entity list comes from orgServicesTools rather than parametrageManager. It is
            // added last, at index 4, where the converter takes it as is.
            List listEntiteOrg = orgServicesTools.getListEntite();
            addResultItem(listProfil);
            addResultItem(listDomaine);
            addResultItem(listActivite);
            addResultItem(listNatureMission);
            addResultItem(listEntiteOrg);
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        }  catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
        }
    }

}
