/*
 * Bridges the SAS-code lookup and its screen. Going in, only the SAS code is copied from the VO
 * into a new UtilisateurGP, wrapped in a one-element list. Coming back, the users at index 0 of
 * the result items are copied into a single UtilisateurGPVO, which is returned under the map key
 * "UtilisateurGPVO". With null or empty items the result is null.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.utils.ConverterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class RechercheUserCodeSasUCConverter extends ValueObjectConverterAbst {
    ConverterTools converterTools = ConverterTools.getInstance();

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {

        if (listeItems != null && !listeItems.isEmpty()) {
            List<UtilisateurGP> listP = (List<UtilisateurGP>) listeItems.get(0);
            List<UtilisateurGPVO> listu=new ArrayList<>();
            // One VO instance is reused on every pass of the loop, so the map ends up holding the
            // values of the last user in the list. RechercheUserCodeSasUC always supplies exactly
            // one user.
            UtilisateurGPVO uu=new UtilisateurGPVO();
            for (UtilisateurGP utilisateurGP : listP) {
                uu.setCodeSas(utilisateurGP.getCodeSas());
                uu.setNom(utilisateurGP.getNom());
                uu.setPrenom(utilisateurGP.getPrenom());
                uu.setEmail(utilisateurGP.getEmail());
                uu.setMatricule(utilisateurGP.getMatricule());
                // The id is passed through String.valueOf, so a null id becomes the text "null".
                uu.setId(String.valueOf(utilisateurGP.getId()));
                listu.add(uu);
            }

            Map map = new HashMap();
            map.put("UtilisateurGPVO", uu);
            return map;
        } else {
            return null;
        }

    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {

        List listOut = new ArrayList();
        UtilisateurGPVO userVO = (UtilisateurGPVO) vo;
        UtilisateurGP user = new UtilisateurGP();
        // A null SAS code leaves the field unset on the new user. Every other field of the entity
        // is left at its default.
        if (userVO.getCodeSas() != null) {
            user.setCodeSas(userVO.getCodeSas());
        }

        listOut.add(user);

        return listOut;
    }
}
