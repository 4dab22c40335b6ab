package eai.devass.missionnement.authentification;

import java.io.Serializable;

/**
 * Action of the application. The id is the action code of the use case (IUseCase); the code is
 * the menu code sent to SAS as "SF" + code + "MIS".
 */
public class Fonctionnalite implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Integer code;
    private String libelle;
    private String titre;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

}
