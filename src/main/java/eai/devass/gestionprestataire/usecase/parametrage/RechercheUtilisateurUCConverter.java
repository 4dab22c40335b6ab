/*
 * Turns the user search results into a map for the view. Index 0 must be a List of UtilisateurGP
 * and index 1 a PagerVO, which is the order in which RechercheUtilisateurUC adds them. Each user
 * becomes a UtilisateurGPVO in list order, placed under the key "listRechercheUtilisateurVO", and
 * the pager goes under "pagerVO". Null or empty items give null. The reverse conversion returns an
 * empty list.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.UtilisateurGPVO;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.DirectionVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class RechercheUtilisateurUCConverter extends ValueObjectConverterAbst {
    ConverterTools converterTools = ConverterTools.getInstance();

    public Object doConvertItemsToValueObject(List listeItems) {

        if (listeItems != null && !listeItems.isEmpty()) {
            Map map = new HashMap();
            List<UtilisateurGPVO> listUserVO = new ArrayList();
            List<UtilisateurGP> listUser = (List) listeItems.get(0);
            for (UtilisateurGP user : listUser) {
                UtilisateurGPVO utilisateurGPVO = new UtilisateurGPVO();
                // String.valueOf turns a null id into the text "null" instead of leaving it null.
                utilisateurGPVO.setId(String.valueOf(user.getId()));
                utilisateurGPVO.setNom(user.getNom());
                utilisateurGPVO.setPrenom(user.getPrenom());
                utilisateurGPVO.setMatricule(user.getMatricule());
                utilisateurGPVO.setEmail(user.getEmail());
                utilisateurGPVO.setCodeSas(user.getCodeSas());
                // A DirectionVO is attached only when the user has a direction, carrying its label
                // and name. Otherwise the VO's direction stays unset.
                if(user.getDirection()!=null) {
                    DirectionVO direction = new DirectionVO();
                    direction.setLibelle(user.getDirection().getLibelle());
                    direction.setNom(user.getDirection().getNom());
                    utilisateurGPVO.setDirection(direction);
                }
                listUserVO.add(utilisateurGPVO);
            }

            map.put("listRechercheUtilisateurVO", listUserVO);

            // The cast requires index 1 to be a PagerVO. When the list holds only one element,
            // get(1) throws IndexOutOfBoundsException.
            map.put("pagerVO",(PagerVO)listeItems.get(1));
            return map;
        } else {
            return null;
        }

    }


    /**
     * Returns an empty list whatever vo holds. Nothing from the VO reaches the items.
     */
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();


        return listOut;
    }
}
