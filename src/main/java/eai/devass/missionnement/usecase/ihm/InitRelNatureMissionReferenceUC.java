/*
 * Loads the lists of activity domains, mission natures and references through parametrageManager,
 * each queried with a new empty instance of its class. The three lists are added as result items
 * in that fixed order, which InitRelNatureMissionReferenceUCConverter reads back by index 0, 1 and
 * 2.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Reference;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitRelNatureMissionReferenceUC extends BaseUC{
    public InitRelNatureMissionReferenceUC() {
        super();
    }
    public  boolean isTransactionnal() {return false ;}

    protected void executerUC(IValueObject entite, HashMap params)
            throws Exception {
        try {
            DomaineActivite domaineActivite = new DomaineActivite();
            List listDomaine = (List)parametrageManager.getListObject(domaineActivite);
            NatureMission natureMission = new NatureMission();
            List listNatureMission = (List)parametrageManager.getListObject(natureMission);
            Reference reference = new Reference();
            List listReference = (List)parametrageManager.getListObject(reference);

            // The order of these three calls sets the item indexes; swapping two of them would put
            // domains under the wrong key after conversion.
            addResultItem(listDomaine);
            addResultItem(listNatureMission);
            addResultItem(listReference);
        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        }  catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
        }
    }

}
