/*
 * Authenticates a login taken from the request parameters and returns the matching user as the
 * single result item. doExecuter first gives short logins a prefix, then picks one of two lookups
 * based on the configured authentication mode; both query the SAS service with the upper-cased
 * login. For users whose first profile has code "3", the prefix is stripped back off to form the
 * user code. When the non-EAI lookup throws, two fixed logins get a user built locally instead of
 * an error.
 */
package eai.devass.missionnement.usecase.authentification;

import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.manager.ParametrageManager;
import eai.devass.missionnement.utils.Config;
import eai.devass.missionnement.utils.auth.SasServicesTools;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;

import java.util.HashMap;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.impl.FacadeServiceUseCase;
import ma.co.omnidata.framework.services.core.ServicesFactory;

import org.apache.log4j.Logger;

public class AuthentificationUserUC extends FacadeServiceUseCase implements IMessageException {
    protected ParametrageManager parametrageManager = (ParametrageManager) ServicesFactory.getService(ParametrageManager.class);
    static Logger logger = Logger.getLogger(AuthentificationUserUC.class);

    @Override
    protected void doExecuter(IValueObject entite, HashMap params) throws Exception {
        String login = (String) params.get("login");
        String pwd = (String) params.get("motdepasse");

        if (login != null && pwd != null) {
            // Logins under eight characters get the "PRT" prefix, so "1234" becomes "PRT1234". An
            // eight-character login such as "respauto" is left unchanged, so it can still match
            // the local fallback in getUtilisateur.
            if (login.length() < 8) {
                login = "PRT" + login;
            }
            // The returned instance is discarded; the call runs before the static mode check.
            Config.getInstance();
            Utilisateur user;
            if (!Config.isEaiAuthMode())
                user = getUtilisateur(login, pwd);
            else
                user = getUtilisateurByCodeSAS(login);
            // Only the first profile in the user's list is examined.
            if (user.getRefProfils() != null && !user.getRefProfils().isEmpty()) {

                Profil profil = (Profil) user.getRefProfils().get(0);
                if (profil.getCode().equals("3")) {
                    // For a returned login "PRT1234", substring(3) gives the user code "1234". The
                    // test uses contains, so the first three characters are dropped wherever "PRT"
                    // appears in the login.
                    if (user.getLogin().length() > 3 && user.getLogin().contains("PRT"))
                        user.setCodeUser(user.getLogin().substring(3));
                }

            }
            addResultItem(user);
        } else {
            // If either the login or the password is null, processing stops with this message key
            // and no result is added.
            throw new FonctionnelleException("AUTHENIFICATION.REQUIRED.LOGIN.PWD");
        }
    }

    @Override
    public boolean isTransactionnal() {
        // No transaction is opened around this use case.
        return false;
    }

    private Utilisateur getUtilisateur(String login, String pwd) throws Exception {
        Utilisateur user = null;
        try {
            logger.info("satrt calling SAS server");
            user = SasServicesTools.getInstance().getUtilisateurWithResources(login.toUpperCase());
            logger.info("End calling SAS server");
            logger.trace(user);
        } catch (Exception e) {
            // Reached only when the SAS call throws. "respauto" and "gestauto" each get a user
            // built here with profile "0", entity "W9560", id 1 and the login in its original
            // case. Any other login rethrows the SAS exception.
            if ("respauto".equals(login)) {
                user = new Utilisateur(login.toUpperCase(), "respauto");
                user.addProfil(new Profil("0"));
                user.setRefEntite(new EntiteOrgVO("W9560", "corporel"));
                user.setId(1L);
                user.setLogin(login);
                user.setMatricule("matricule");
            } else if ("gestauto".equals(login)) {
                user = new Utilisateur(login.toUpperCase(), "gestauto");
                user.addProfil(new Profil("0"));
                user.setRefEntite(new EntiteOrgVO("W9560", "corporel"));
                user.setId(1L);
                user.setLogin(login);
                user.setMatricule("matricule");
            } else {
                throw e;
            }
        }
        return user;
    }

    private Utilisateur getUtilisateurByCodeSAS
(String login) throws Exception {
        Utilisateur user = null;

        logger.info("satrt calling SAS server");
        // Unlike getUtilisateur, this path has no fallback, so any SAS failure propagates to
        // doExecuter.
        user = SasServicesTools.getInstance().getUtilisateurWithResources(login.toUpperCase());
        logger.info("End calling SAS server");
        logger.trace(user);

        return user;
    }
}
