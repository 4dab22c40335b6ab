/*
 * Loads mission natures and Prestation objects through parametrageManager and organisational
 * entities through orgServicesTools. The three lists are then added as result items in that order
 * for InitTarifUCConverter, which reads them back by index 0, 1 and 2.
 */
package eai.devass.missionnement.usecase.ihm;

import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.modele.parametrage.NatureMission;
import eai.devass.missionnement.modele.parametrage.Prestation;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class InitTarifUC extends BaseUC{
    public InitTarifUC() {
        super();
    }

    public  boolean isTransactionnal() {return false ;}

    protected void executerUC(IValueObject entite, HashMap params)
            throws Exception {
        try {
            NatureMission natureMission = new NatureMission();
            List listNatureMission = (List)parametrageManager.getListObject(natureMission);
            Prestation prestation = new Prestation();
            List listPrestation = (List)parametrageManager.getListObject(prestation);
            List listEntiteOrg = orgServicesTools.getListEntite();

            // Changing this order shifts the indexes the converter reads, so the Prestation list
            // would end up under the natures key.
            addResultItem(listNatureMission);
            addResultItem(listPrestation);
            addResultItem(listEntiteOrg);

        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        }  catch (Exception e) {
            throw new FonctionnelleException(e.getMessage());
        }
    }

}
