/*
 * Converts between the persistence Prestataire entities and their PrestataireVO form for the
 * provider search screen. doConvertItemsToValueObject reads the use case's result items in a fixed
 * order: index 0 is the matching providers, index 1 is the PagerVO, and indexes 2 to 5 are the
 * admin, creation, modification and consultation flags. It returns them as a map for the view,
 * with dates formatted as text and empty strings turned into null. doConvertValueObjectToItems
 * goes the other way. It builds a single search Prestataire from the criteria VO and wraps it in a
 * one-element list for the use case.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.PagerVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.TypePrestationVO;
import eai.devass.missionnement.modele.parametrage.ActivitePrestataire;
import eai.devass.missionnement.modele.parametrage.DomaineActivite;
import eai.devass.missionnement.modele.parametrage.EtatCollaboration;
import eai.devass.missionnement.modele.parametrage.LiaisonPrestataireBranche;
import eai.devass.missionnement.modele.parametrage.MoyenPaiement;
import eai.devass.missionnement.modele.parametrage.Prestataire;
import eai.devass.missionnement.modele.parametrage.PrestataireActivite;
import eai.devass.missionnement.modele.parametrage.TypeRelationCompagnie;
import eai.devass.missionnement.modele.parametrage.Ville;
import eai.devass.missionnement.utils.ConverterTools;
import eai.devass.missionnement.valueobjects.parametrage.ActivitePrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EtatCollaborationVO;
import eai.devass.missionnement.valueobjects.parametrage.LiaisonPrestataireBrancheVO;
import eai.devass.missionnement.valueobjects.parametrage.MoyenPaiementVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class RecherchePrestataireUCConverter extends ValueObjectConverterAbst {
    ConverterTools converterTools = ConverterTools.getInstance();

    /**
     * Returns null when there are no items. Otherwise it returns a map holding the converted
     * provider list, the pager and any flags that are true.
     */
    public Object doConvertItemsToValueObject(List listeItems) {

        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        if (listeItems != null && !listeItems.isEmpty()) {
            Map map = new HashMap();
            List<PrestataireVO> listPrestataireVO = new ArrayList();
            // Index 0 must hold a List of Prestataire. Each entity becomes one new PrestataireVO,
            // kept in the same order.
            List<Prestataire> listPrestataire = (List) listeItems.get(0);
            for (Prestataire prestataire : listPrestataire) {
                PrestataireVO p = new PrestataireVO();
                // The effective date is rendered as dd/MM/yyyy. The attestation dates further down
                // use yyyyMMdd instead, so the two kinds of date reach the view in different
                // formats.
                if (prestataire.getDateEffet() != null) {
                    SimpleDateFormat f1 = new SimpleDateFormat("dd/MM/yyyy");
                    p.setDateEffet(f1.format(prestataire.getDateEffet()));
                }
                p.setCode(prestataire.getCode());
                p.setAdresse(prestataire.getAdresse());
                // A DomaineActiviteVO is set on every VO, even when the entity has no domain. In
                // that case its code and label stay unset.
                DomaineActiviteVO d = new DomaineActiviteVO();
                if(prestataire.getRefDomaineActivite()!=null){
                    d.setCode(prestataire.getRefDomaineActivite().getCode());
                    d.setLibelle(prestataire.getRefDomaineActivite().getLibelle());
                }
                p.setRefDomaineActivite(d);
                TypePrestationVO tp = new TypePrestationVO();
                // The type-of-service id is turned into a String only when both the reference and
                // its id are non-null. Otherwise an empty TypePrestationVO is set.
                if(prestataire.getRefTypePrestation()!=null&&prestataire.getRefTypePrestation().getId()!=null){
                    tp.setId(String.valueOf(prestataire.getRefTypePrestation().getId()));
                    tp.setLibelle(prestataire.getRefTypePrestation().getLibelle());
                }
                p.setRefTypePrestation(tp);
                p.setIsProvisoire(prestataire.getIsProvisoire());
                VilleVO ville = new VilleVO();
                ville.setCode(prestataire.getRefVille().getCode());
                ville.setLibelle(prestataire.getRefVille().getLibelle());
                // Type "M" copies the company name and "P" copies the last and first names. Any
                // other type leaves the VO type and those name fields unset, while nature below
                // still receives the raw type value.
                if ("M".equals(prestataire.getType())) {
                    p.setNomRaisonSocial(prestataire.getNomRaisonSocial());
                    p.setType(PrestataireVO.TypePrestataire.M);
                } else if ("P".equals(prestataire.getType())) {
                    p.setNom(prestataire.getNom());
                    p.setPrenom(prestataire.getPrenom());
                    p.setType(PrestataireVO.TypePrestataire.P);
                }
                p.setNature(prestataire.getType());
                p.setRefVille(ville);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                // RAS, RAS TVA, attestation flag, attestation reason and commerce all follow one
                // rule: a null or empty string becomes null on the VO, and any other value is
                // copied as is.
                if (prestataire.getRas() != null && !prestataire.getRas().isEmpty()) {
                    p.setRas(prestataire.getRas());
                }
                else{
                    p.setRas(null);
                }
                if (prestataire.getRasTva() != null && !prestataire.getRasTva().isEmpty()) {
                    p.setRasTva(prestataire.getRasTva());
                }
                else{
                    p.setRasTva(null);
                }
                if (prestataire.getIsAttestation()!= null && !prestataire.getIsAttestation().isEmpty()) {
                    p.setIsAttestation(prestataire.getIsAttestation());
                }
                else{
                    p.setIsAttestation(null);
                }
                if (prestataire.getMotifAttestation()!= null && !prestataire.getMotifAttestation().isEmpty()) {
                    p.setMotifAttestation(prestataire.getMotifAttestation());
                }
                else{
                    p.setMotifAttestation(null);
                }
                // Both attestation dates are driven by the start date alone. A null start date
                // clears both fields, and otherwise both are formatted with yyyyMMdd.
                if (prestataire.getDateDebAttestation() == null) {
                    p.setDateDebAttestation(null);
                    p.setDateFinAttestation(null);
                } else {
                    p.setDateDebAttestation(sdf.format(prestataire.getDateDebAttestation()));
                    p.setDateFinAttestation(sdf.format(prestataire.getDateFinAttestation()));
                }
                // A numeric rate or payment delay is stored as its String.valueOf text. A null
                // value stays null and does not become the text "null".
                if(prestataire.getTaux()==null) {
                    p.setTaux(null);
                }
                else{
                    p.setTaux(String.valueOf(prestataire.getTaux()));
                }
                if (prestataire.getComerce()!=null && !prestataire.getComerce().isEmpty()) {
                    p.setComerce(prestataire.getComerce());
                }
                else{
                    p.setComerce(null);
                }
                if(prestataire.getDelaiPaiement()==null) {
                    p.setDelaiPaiement(null);
                }
                else{
                    p.setDelaiPaiement(String.valueOf(prestataire.getDelaiPaiement()));
                }
                // Branch links are copied only when the list is non-empty. For each link, only the
                // branch label, the collaboration state label and the scanned convention are
                // carried over. With no links, the VO's list is left untouched.
                if(prestataire.getListLiaisonBranches()!=null&&prestataire.getListLiaisonBranches().size()>0){
                    List<LiaisonPrestataireBrancheVO> list = new ArrayList<LiaisonPrestataireBrancheVO>(0);
                    LiaisonPrestataireBrancheVO lb;
                    BranchesVO br;
                    EtatCollaborationVO et;
                    for(LiaisonPrestataireBranche l:prestataire.getListLiaisonBranches()){
                        lb=new LiaisonPrestataireBrancheVO();
                        br=new BranchesVO();
                        br.setLibelle(l.getBranche().getLibelle());
                        lb.setBranche(br);
                        et=new EtatCollaborationVO();
                        et.setLibelle(l.getEtatCollaboration().getLibelle());
                        lb.setConventionScannee(l.getConventionScannee());
                        lb.setEtatCollaboration(et);
                        list.add(lb);
                    }
                     p.setListLiaisonBranches(list);
                }

                listPrestataireVO.add(p);
            }
            // These map keys are what the view reads, so renaming one breaks the screen that
            // consumes it.
            map.put("listRecherchePrestataireVO", listPrestataireVO);
            map.put("pagerVO", (PagerVO) listeItems.get(1));
            // Indexes 2 to 5 must hold Booleans in the order admin, creat, modif, consult. A flag
            // is added to the map, as the string "true", only when it is true. A false flag leaves
            // its key absent rather than mapping it to "false".
            Boolean admin = (Boolean) listeItems.get(2);
            if (admin) {
                map.put("admin", String.valueOf(admin));
            }
            Boolean creat = (Boolean) listeItems.get(3);
            if (creat) {
                map.put("creat", String.valueOf(creat));
            }
            Boolean modif = (Boolean) listeItems.get(4);
            if (modif) {
                map.put("modif", String.valueOf(modif));
            }
            Boolean consult = (Boolean) listeItems.get(5);
            if (consult) {
                map.put("consult", String.valueOf(consult));
            }
            return map;
        } else {
            return null;
        }

    }


    /**
     * Builds one search Prestataire from the criteria and returns it as the only element of the
     * list. Sub-objects are created only when the matching criterion is filled.
     */
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();
        PrestataireVO prestataireVO = (PrestataireVO) vo;
        Prestataire p = new Prestataire();
        p.setCode(prestataireVO.getCode());
        p.setRegistreCommerce(prestataireVO.getRegistreCommerce());
        p.setIdfisc(prestataireVO.getIdfisc());
        p.setNom(prestataireVO.getNom());
        p.setPrenom(prestataireVO.getPrenom());
        p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
        p.setIce(prestataireVO.getIce());
        p.setVeosmart(prestataireVO.getVeosmart());
        p.setType(prestataireVO.getNature());
        p.setTitre(prestataireVO.getTitre());
        // Mobile, address and CIN are copied only when a city is given. The city itself is rebuilt
        // from its code alone, with a null second argument.
        if (prestataireVO.getRefVille() != null) {
            p.setRefVille(new Ville(prestataireVO.getRefVille().getCode(), null));
            p.setMobile(prestataireVO.getMobile());
            p.setAdresse(prestataireVO.getAdresse());
            p.setCin(prestataireVO.getCin());
        }
        p.setIsProvisoire(prestataireVO.getIsProvisoire());
        p.setPatente(prestataireVO.getNumPattente());
        p.setTelephone(prestataireVO.getTelephone());
        // A type of service whose id is the empty string is skipped. Any other id goes through
        // Long.valueOf, which throws NumberFormatException if the id is not numeric.
        if (prestataireVO.getRefTypePrestation() != null && !"".equals(prestataireVO.getRefTypePrestation().getId())) {
            TypePrestation typePrestation = new TypePrestation();
            typePrestation.setId(Long.valueOf(prestataireVO.getRefTypePrestation().getId()));
            p.setRefTypePrestation(typePrestation);
        }
        if (prestataireVO.getRefDomaineActivite() != null && !"".equals(prestataireVO.getRefDomaineActivite().getCode())) {
            DomaineActivite domaineActivite = new DomaineActivite();
            domaineActivite.setCode(prestataireVO.getRefDomaineActivite().getCode());
            p.setRefDomaineActivite(domaineActivite);
        }
        // A payment method is set only when exactly one is selected. Selecting zero or two or more
        // leaves the entity without one.
        if (prestataireVO.getRefMoyenPaiements() != null && prestataireVO.getRefMoyenPaiements().size() == 1) {
            MoyenPaiement mp = new MoyenPaiement();
            mp.setCode(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode());
            // The RIB number is copied only for the payment code "3". Every other code carries no
            // RIB.
            if ("3".equals(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode())) {
                mp.setRib(prestataireVO.getNumeroRib());
            }
            List<MoyenPaiement> refMoyenPaiements = new ArrayList<MoyenPaiement>(0);
            refMoyenPaiements.add(mp);
            p.setRefMoyenPaiements(refMoyenPaiements);
        }
        if (prestataireVO.getRefTypeRelationCompagnie() != null && !"".equals(prestataireVO.getRefTypeRelationCompagnie().getCode())) {
            TypeRelationCompagnie typeRelationCompagnie = new TypeRelationCompagnie();
            typeRelationCompagnie.setCode(prestataireVO.getRefTypeRelationCompagnie().getCode());
            p.setRefTypeRelationCompagnie(typeRelationCompagnie);
        }
        // Specialties and branch links, like payment methods, are set only when the list has
        // exactly one entry. Each specialty is linked with the current time as its date.
        if (prestataireVO.getListSpecialites() != null && prestataireVO.getListSpecialites().size() == 1) {
            List<PrestataireActivite> listSpecialites = new ArrayList<PrestataireActivite>(0);
            PrestataireActivite pa;
            ActivitePrestataire sp;
            for (ActivitePrestataireVO specialite : prestataireVO.getListSpecialites()) {
                sp = new ActivitePrestataire(Long.valueOf(specialite.getId()));
                pa = new PrestataireActivite(p, sp, new Date());
                listSpecialites.add(pa);
            }
            p.setListSpecialites(listSpecialites);
        }
        if (prestataireVO.getListLiaisonBranches() != null && prestataireVO.getListLiaisonBranches().size() == 1) {
            List<LiaisonPrestataireBranche> listLiaisonBranches = new ArrayList<LiaisonPrestataireBranche>(0);
            LiaisonPrestataireBranche liaison;
            for (LiaisonPrestataireBrancheVO liaisonPrestataireBranche : prestataireVO.getListLiaisonBranches()) {
                liaison = new LiaisonPrestataireBranche();
                if (liaisonPrestataireBranche.getBranche() != null) {
                    Branches branche = new Branches();
                    // The branch id goes through Long.valueOf, so a non-numeric id fails the
                    // conversion with NumberFormatException.
                    branche.setId(Long.valueOf(liaisonPrestataireBranche.getBranche().getId()));
                    liaison.setBranche(branche);
                }
                if (liaisonPrestataireBranche.getEtatCollaboration() != null) {
                    EtatCollaboration etatCollab = new EtatCollaboration();
                    etatCollab.setCode(liaisonPrestataireBranche.getEtatCollaboration().getCode());
                    liaison.setEtatCollaboration(etatCollab);
                }
                // The texts "OUI" and "NON" become TRUE and FALSE. Any other value, null included,
                // leaves the conventionné and convention-signée flags unset.
                if ("NON".equals(liaisonPrestataireBranche.getConventionne())) {
                    liaison.setConventionne(Boolean.FALSE);
                } else if ("OUI".equals(liaisonPrestataireBranche.getConventionne())) {
                    liaison.setConventionne(Boolean.TRUE);
                }
                if ("NON".equals(liaisonPrestataireBranche.getConventionSignee())) {
                    liaison.setConventionSignee(Boolean.FALSE);
                } else if ("OUI".equals(liaisonPrestataireBranche.getConventionSignee())) {
                    liaison.setConventionSignee(Boolean.TRUE);
                }
                liaison.setConventionScannee(liaisonPrestataireBranche.getConventionScannee());
                listLiaisonBranches.add(liaison);
            }
            p.setListLiaisonBranches(listLiaisonBranches);
        }
        listOut.add(p);
        return listOut;
    }
}
