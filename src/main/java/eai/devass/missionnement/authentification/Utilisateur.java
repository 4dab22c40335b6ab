/*
 * Connected user of the application, extending the framework user and usable as a value object. It
 * stores identity data (login, password, user code and name, type, active flag, mail, phone,
 * matricule), an organisational entity and two lists, profiles and functionalities. The profile
 * list starts null and is created lazily by addProfil, so code reading getRefProfils must handle
 * null until a profile is added or the list is set.
 */
package eai.devass.missionnement.authentification;

import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;

import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.securite.impl.OMNIUtilisateur;

/**
 * The connected user. Profiles, functionalities and entity come from SAS/ASAL at run time; the
 * first profile of the list is the one the application uses.
 */
public class Utilisateur extends OMNIUtilisateur implements IValueObject {

    private static final long serialVersionUID = 1L;

    private Long idUser;
    private String login;
    private String motdepasse;
    private String codeUser;
    private String nomUser;
    /**
     * "E" for an external user (prestataire).
     */
    private String typeUser;
    /**
     * "1" when the account is active.
     */
    private String actif;
    private String mail;
    private String gsm;
    private String matricule;
    private EntiteOrgVO refEntite;
    /**
     * Null until addProfil or setRefProfils runs; order matters because the first element is the
     * profile used, and addProfil appends at the end, so it does not change which profile is first
     * once one exists.
     */
    private List<Profil> refProfils;
    /**
     * No lazy creation here: stays null until setRefFonctionnalite is called.
     */
    private List<Fonctionnalite> refFonctionnalite;

    public Utilisateur() {
    }

    /**
     * Sets only the code and name; both lists stay null.
     */
    public Utilisateur(String codeUser, String nomUser) {
        this.codeUser = codeUser;
        this.nomUser = nomUser;
    }

    /**
     * Appends the profile, creating the list on first use.
     */
    public void addProfil(Profil profil) {
        // Creating the list on first call lets callers add profiles without first calling
        // setRefProfils; a list given by setRefProfils is appended to in place.
        if (refProfils == null) {
            refProfils = new ArrayList<Profil>();
        }
        refProfils.add(profil);
    }

    public Long getIdUser() {
        return idUser;
    }

    public void setIdUser(Long idUser) {
        this.idUser = idUser;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getMotdepasse() {
        return motdepasse;
    }

    public void setMotdepasse(String motdepasse) {
        this.motdepasse = motdepasse;
    }

    public String getCodeUser() {
        return codeUser;
    }

    public void setCodeUser(String codeUser) {
        this.codeUser = codeUser;
    }

    public String getNomUser() {
        return nomUser;
    }

    public void setNomUser(String nomUser) {
        this.nomUser = nomUser;
    }

    public String getTypeUser() {
        return typeUser;
    }

    public void setTypeUser(String typeUser) {
        this.typeUser = typeUser;
    }

    public String getActif() {
        return actif;
    }

    public void setActif(String actif) {
        this.actif = actif;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getGsm() {
        return gsm;
    }

    public void setGsm(String gsm) {
        this.gsm = gsm;
    }

    public String getMatricule() {
        return matricule;
    }

    public void setMatricule(String matricule) {
        this.matricule = matricule;
    }

    public EntiteOrgVO getRefEntite() {
        return refEntite;
    }

    public void setRefEntite(EntiteOrgVO refEntite) {
        this.refEntite = refEntite;
    }

    public List<Profil> getRefProfils() {
        return refProfils;
    }

    public void setRefProfils(List<Profil> refProfils) {
        this.refProfils = refProfils;
    }

    public List<Fonctionnalite> getRefFonctionnalite() {
        return refFonctionnalite;
    }

    public void setRefFonctionnalite(List<Fonctionnalite> refFonctionnalite) {
        this.refFonctionnalite = refFonctionnalite;
    }

}
