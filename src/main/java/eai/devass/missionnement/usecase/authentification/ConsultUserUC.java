/*
 * Loads exactly one user that matches the criteria item from the request and returns it as the
 * result. Any match count other than one, and any lookup failure, ends in a
 * FonctionnelleException. Hibernate constraint violations are wrapped whole; other exceptions are
 * wrapped by their message only.
 */
package eai.devass.missionnement.usecase.authentification;

import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.usecase.BaseUC;

import java.util.HashMap;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.hibernate.exception.ConstraintViolationException;

public class ConsultUserUC extends BaseUC {
    public ConsultUserUC() {
    }

    @Override
    protected void executerUC(IValueObject entite, HashMap params) throws Exception {
        Utilisateur user = (Utilisateur) getItem(Utilisateur.class);
        try {
            // Passing a null pager asks the manager for the unpaged list.
            List<Utilisateur> listUser = this.missionnementManager.getListUtilisateur(user,null);
            Utilisateur userD = null;
            // Zero matches and several matches both leave userD null, which leads to the error
            // below.
            if (listUser.size() == 1) {
                userD = listUser.get(0);
            }
            if (userD == null) {
                throw new FonctionnelleException("EXP_CHAMP_LENGTH_EQAL_NOTVALIDE");
            }
            addResultItem(userD);

        } catch (ConstraintViolationException e) {
            throw new FonctionnelleException(e);
        } catch (Exception e) {
            // This also catches the FonctionnelleException thrown above and rewraps it from its
            // message.
            throw new FonctionnelleException(e.getMessage());
        }
    }

    @Override
    public boolean isTransactionnal() {
        return true;
    }
}
