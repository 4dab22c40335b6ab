/*
 * Turns the query results for the provider edit screen into a map of value objects, and turns a
 * submitted provider VO back into a one-item list. doConvertItemsToValueObject reads listeItems by
 * fixed position: 0 activity domains, 1 specialities, 2 cities, 3 branches, 4 service types, 5
 * company relation types, 6 collaboration states, 7 providers and 9 companies. Each position
 * becomes a list of VOs stored under its own map key. The provider is flattened into one
 * PrestataireVO with nested payment, branch link and fee VOs. The caller must keep this order,
 * because an item of the wrong type at a position fails with a ClassCastException when its
 * elements are read.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.HonorairePrestataionVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.ParamHonoraireVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SocieteVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.SopVO;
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
import eai.devass.missionnement.valueobjects.parametrage.TypeRelationCompagnieVO;
import eai.devass.missionnement.valueobjects.parametrage.VilleVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

public class InitModifierPrestataireUCConverter extends ValueObjectConverterAbst {
    ConverterTools converterTools = ConverterTools.getInstance();

    /**
     * Returns null when listeItems is null or empty. Otherwise it returns a HashMap keyed by fixed
     * strings such as "listVilleVO" and "PrestataireVO", so any reader of the map must use exactly
     * these strings.
     */
    @Override
    public Object doConvertItemsToValueObject(java.util.List listeItems) {

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

        Map map = null;
        if (listeItems != null && !listeItems.isEmpty()) {
            map = new HashMap();
            List<DomaineActiviteVO> listActiviteVO = new ArrayList();

            // Position 0 holds activity domains, copied as code and label only.
            List<DomaineActivite> listActivite = (List) listeItems.get(0);
            for (DomaineActivite activite : listActivite) {
                DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
                ActiviteVO.setCode(activite.getCode());
                ActiviteVO.setLibelle(activite.getLibelle());
                listActiviteVO.add(ActiviteVO);

            }
            map.put("listActiviteVO", listActiviteVO);

            // Position 1 holds specialities. Each one also gets its domain as a new
            // DomaineActiviteVO, and getRefDomaineActivite is dereferenced without a check, so
            // every speciality needs a domain.
            List<ActivitePrestataire> listSpecialite = (List) listeItems.get(1);
            List<ActivitePrestataireVO> listSpecialiteVO = new ArrayList();
            for (ActivitePrestataire specialite : listSpecialite) {
                ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
                // Numeric ids are turned into strings with String.valueOf, because the VOs hold
                // ids as text.
                specialiteVO.setId(String.valueOf(specialite.getId()));
                specialiteVO.setLibelle(specialite.getLibelle());

                DomaineActiviteVO actiVO = new DomaineActiviteVO();
                actiVO.setCode(specialite.getRefDomaineActivite().getCode());
                actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
                specialiteVO.setRefDomaineActivite(actiVO);
                listSpecialiteVO.add(specialiteVO);
            }

            map.put("listSpecialiteVO", listSpecialiteVO);

            List<Ville> listVille = (List) listeItems.get(2);
            List<VilleVO> listVilleVO = new ArrayList();
            for (Ville ville : listVille) {
                VilleVO villeVO = new VilleVO();
                villeVO.setCode(ville.getCode());
                villeVO.setLibelle(ville.getLibelle());
                listVilleVO.add(villeVO);
            }

            map.put("listVilleVO", listVilleVO);

            // Position 3 is iterated as raw Object and cast per element, so a non-Branches element
            // fails here.
            List<Branches> listBranches = (List) listeItems.get(3);
            List<BranchesVO> listBranchesVO = new ArrayList();

            for (Object obj : listBranches) {
                Branches branch = (Branches) obj;
                BranchesVO branchesVO = new BranchesVO();
                branchesVO.setId(String.valueOf(branch.getId()));
                branchesVO.setLibelle(branch.getLibelle());
                List<SopVO> listSopVOs = new ArrayList<>();
                // SOP labels are joined with a comma after each one: SOPs labelled A and B give
                // "A,B,", and a branch with no SOP gives an empty string. The same labels are also
                // kept as a SopVO list.
                StringBuilder strBuilder = new StringBuilder("");
                for (Sop sop : branch.getArrayListSop()) {
                    SopVO sopVO = new SopVO();
                    sopVO.setId(String.valueOf(sop.getId()));
                    sopVO.setLibelle(sop.getLibelle());
                    listSopVOs.add(sopVO);
                    strBuilder.append(sopVO.getLibelle()).append(",");
                }

                branchesVO.setSopString(strBuilder.toString());
                branchesVO.setListSopVO(listSopVOs);
                listBranchesVO.add(branchesVO);
            }

            map.put("listBranchesVO", listBranchesVO);

            // Positions 4 to 6 follow the same pattern: service types keep a string id, while
            // relation types and collaboration states keep a code.
            List<TypePrestation> listTypePrestation = (List) listeItems.get(4);
            List<TypePrestationVO> listTypePrestationVO = new ArrayList();
            for (TypePrestation typePrestation : listTypePrestation) {

                TypePrestationVO typePrestationVO = new TypePrestationVO();
                typePrestationVO.setId(String.valueOf(typePrestation.getId()));
                typePrestationVO.setLibelle(typePrestation.getLibelle());
                listTypePrestationVO.add(typePrestationVO);
            }

            map.put("listTypePrestationVO", listTypePrestationVO);

            List<TypeRelationCompagnie> listTypeRelationCompagnie = (List) listeItems.get(5);
            List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO = new ArrayList();
            for (TypeRelationCompagnie typeRelationCompagnie : listTypeRelationCompagnie) {
                TypeRelationCompagnieVO typeRelationCompagnieVO = new TypeRelationCompagnieVO();
                typeRelationCompagnieVO.setCode(typeRelationCompagnie.getCode());
                typeRelationCompagnieVO.setLibelle(typeRelationCompagnie.getLibelle());
                listTypeRelationCompagnieVO.add(typeRelationCompagnieVO);
            }
            map.put("listTypeRelationCompagnieVO", listTypeRelationCompagnieVO);

            List<EtatCollaboration> listEtatCollaboration = (List) listeItems.get(6);
            List<EtatCollaborationVO> listEtatCollaborationVO = new ArrayList();
            for (EtatCollaboration etatCollaboration : listEtatCollaboration) {
                EtatCollaborationVO etatCollaborationVO = new EtatCollaborationVO();
                etatCollaborationVO.setCode(etatCollaboration.getCode());
                etatCollaborationVO.setLibelle(etatCollaboration.getLibelle());
                listEtatCollaborationVO.add(etatCollaborationVO);
            }
            map.put("listEtatCollaborationVO", listEtatCollaborationVO);

            // Position 7: the loop ends with a break, so only the first provider is converted.
            // With an empty list the map still gets a PrestataireVO with no fields set.
            List<Prestataire> listP = (List) listeItems.get(7);
            PrestataireVO p = new PrestataireVO();
            for (Iterator iteratorPrestataire = listP.iterator(); iteratorPrestataire.hasNext();) {
            Prestataire prestataire = (Prestataire) iteratorPrestataire.next();
            if (prestataire.getDateEffet() != null) {
                // The effect date is formatted as day/month/year with slashes. The attestation
                // dates below use the eight-digit yyyyMMdd pattern instead.
                SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                p.setDateEffet(f.format(prestataire.getDateEffet()));
            }
            p.setCode(prestataire.getCode());
            // The type is copied as nature and decides the name fields. Type "M" copies only
            // nomRaisonSocial, type "P" copies only nom and prenom, and any other value copies
            // neither.
            if (prestataire.getType() != null) {
                p.setNature(prestataire.getType());
                if ("M".equals(prestataire.getType())) {
                    p.setNomRaisonSocial(prestataire.getNomRaisonSocial());
                } else if ("P".equals(prestataire.getType())) {
                    p.setNom(prestataire.getNom());
                    p.setPrenom(prestataire.getPrenom());
                }
            }
            p.setTitre(prestataire.getTitre());
            p.setAdresse(prestataire.getAdresse());
            p.setTitre(prestataire.getTitre());
            p.setCnss(prestataire.getCnss());
            p.setFax(prestataire.getFax());
            p.setMobile(prestataire.getMobile());
            p.setCodePostal(prestataire.getCodePostal());
            p.setTelephone(prestataire.getTelephone());
            p.setNumPattente(prestataire.getPatente());
            p.setIdfisc(prestataire.getIdfisc());
            p.setRegistreCommerce(prestataire.getRegistreCommerce());
            p.setCin(prestataire.getCin());
            p.setIce(prestataire.getIce());
            p.setVeosmart(prestataire.getVeosmart());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            // RAS, RAS TVA, the attestation flag, its motive and the commerce field are stored as
            // null when empty, so the VO never holds an empty string for them.
            if (prestataire.getRas() != null && !prestataire.getRas().isEmpty() ) {
                p.setRas(prestataire.getRas());
            } else {
                p.setRas(null);
            }
            if (prestataire.getRasTva() != null && !prestataire.getRasTva().isEmpty() ) {
                p.setRasTva(prestataire.getRasTva());
            } else {
                p.setRasTva(null);
            }
            if (prestataire.getIsAttestation() != null && !prestataire.getIsAttestation().isEmpty() ) {
                p.setIsAttestation(prestataire.getIsAttestation());
            } else {
                p.setIsAttestation(null);
            }
            if (prestataire.getMotifAttestation() != null && !prestataire.getMotifAttestation().isEmpty() ) {
                p.setMotifAttestation(prestataire.getMotifAttestation());
            } else {
                p.setMotifAttestation(null);
            }
            // Both attestation dates depend on the start date alone. When it is set, the end date
            // is formatted too and must be non-null, because SimpleDateFormat.format throws on a
            // null date.
            if (prestataire.getDateDebAttestation() == null) {
                p.setDateDebAttestation(null);
                p.setDateFinAttestation(null);
            } else {
                p.setDateDebAttestation(sdf.format(prestataire.getDateDebAttestation()));
                p.setDateFinAttestation(sdf.format(prestataire.getDateFinAttestation()));
            }
            // The guard keeps a null rate as null. String.valueOf on a null object would store the
            // text "null" instead. The payment delay below uses the same guard.
            if (prestataire.getTaux() == null) {
                p.setTaux(null);
            } else {
                p.setTaux(String.valueOf(prestataire.getTaux()));
            }
            if (prestataire.getComerce() != null && !prestataire.getComerce().isEmpty() ) {
                p.setComerce(prestataire.getComerce());
            } else {
                p.setComerce(null);
            }
            if (prestataire.getDelaiPaiement() == null) {
                p.setDelaiPaiement(null);
            } else {
                p.setDelaiPaiement(String.valueOf(prestataire.getDelaiPaiement()));
            }

            // The payment method list is always set, and is empty when the provider has none. Only
            // an entry with code "3" copies its RIB into numeroRib; if several entries have that
            // code the last one wins, and if none has it numeroRib stays unset.
            List<MoyenPaiementVO> listMP = new ArrayList<>(0);
            if (prestataire.getRefMoyenPaiements() != null && prestataire.getRefMoyenPaiements().size() > 0) {
                for (MoyenPaiement m : prestataire.getRefMoyenPaiements()) {
                    MoyenPaiementVO mp = new MoyenPaiementVO();
                    mp.setCode(m.getCode());
                    mp.setLibelle(m.getLibelle());
                    if ("3".equals(m.getCode())) {
                        p.setNumeroRib(m.getRib());
                    }
                    listMP.add(mp);
                }

            }
            p.setRefMoyenPaiements(listMP);
            p.setMail(prestataire.getMail());
            // The domain and service type VOs are always attached, and stay empty when the
            // provider has no reference or, for the type, no id. Readers therefore get an object
            // rather than null.
            DomaineActiviteVO d = new DomaineActiviteVO();

            if (prestataire.getRefDomaineActivite() != null) {
                d.setCode(prestataire.getRefDomaineActivite().getCode());
                d.setLibelle(prestataire.getRefDomaineActivite().getLibelle());

            }
            p.setRefDomaineActivite(d);

            TypePrestationVO tp = new TypePrestationVO();
            if (prestataire.getRefTypePrestation() != null && prestataire.getRefTypePrestation().getId() != null) {
                tp.setId(String.valueOf(prestataire.getRefTypePrestation().getId()));
                tp.setLibelle(prestataire.getRefTypePrestation().getLibelle());
            }
            p.setRefTypePrestation(tp);

            // The city and the company relation type are read without a null check, so the
            // provider must have both.
            VilleVO ville = new VilleVO();
            ville.setCode(prestataire.getRefVille().getCode());
            ville.setLibelle(prestataire.getRefVille().getLibelle());
            p.setRefVille(ville);

            TypeRelationCompagnieVO typerelation = new TypeRelationCompagnieVO();
            typerelation.setCode(prestataire.getRefTypeRelationCompagnie().getCode());
            typerelation.setLibelle(prestataire.getRefTypeRelationCompagnie().getLibelle());

            p.setRefTypeRelationCompagnie(typerelation);

            // Specialities come from each PrestataireActivite link's nested speciality. When the
            // provider has none, listSpecialites is not set at all, unlike the payment list.
            if (prestataire.getListSpecialites() != null && prestataire.getListSpecialites().size() > 0) {
                List<ActivitePrestataireVO> list = new ArrayList<>(0);
                for (PrestataireActivite ap : prestataire.getListSpecialites()) {
                    ActivitePrestataireVO spe = new ActivitePrestataireVO();
                    spe.setId(String.valueOf(ap.getSpecialite().getId()));
                    spe.setLibelle(ap.getSpecialite().getLibelle());
                    list.add(spe);
                }

                p.setListSpecialites(list);
            }
            if (prestataire.getListLiaisonBranches() != null && prestataire.getListLiaisonBranches().size() > 0) {
                List<LiaisonPrestataireBrancheVO> list = new ArrayList<>(0);
                for (LiaisonPrestataireBranche l : prestataire.getListLiaisonBranches()) {
                    LiaisonPrestataireBrancheVO lb = new LiaisonPrestataireBrancheVO();

                    // Boolean flags become "OUI" or "NON". A null flag leaves the VO field unset
                    // rather than turning it into "NON".
                    if (l.getConventionne() != null && l.getConventionne() == true) {
                        lb.setConventionne("OUI");
                    } else if (l.getConventionne() != null && l.getConventionne() == false) {
                        lb.setConventionne("NON");
                    }
                    if (l.getConventionSignee() != null && l.getConventionSignee() == true) {
                        lb.setConventionSignee("OUI");
                    } else if (l.getConventionSignee() != null && l.getConventionSignee() == false) {
                        lb.setConventionSignee("NON");
                    }
                    // The scanned convention value is copied only when it is non-null and
                    // non-empty.
                    if (l.getConventionScannee() != null && !"".equals(l.getConventionScannee())) {
                        lb.setConventionScannee(l.getConventionScannee());
                    }

                    // This branch VO gets its id, label and comma-joined SOP string but no SOP
                    // list, unlike the branch VOs built for position 3.
                    BranchesVO br = new BranchesVO();
                    br.setLibelle(l.getBranche().getLibelle());

                    StringBuilder strBuilder = new StringBuilder("");
                    for (Sop sop : l.getBranche().getArrayListSop()) {
                        SopVO sopVO = new SopVO();
                        sopVO.setId(String.valueOf(sop.getId()));
                        sopVO.setLibelle(sop.getLibelle());
                        strBuilder.append(sopVO.getLibelle()).append(",");
                    }

                    br.setSopString(strBuilder.toString());
                    br.setId(String.valueOf(l.getBranche().getId()));
                    lb.setBranche(br);

                    // The collaboration state is dereferenced directly, so every link must have
                    // one.
                    EtatCollaborationVO et = new EtatCollaborationVO();
                    et.setCode(l.getEtatCollaboration().getCode());
                    et.setLibelle(l.getEtatCollaboration().getLibelle());
                    lb.setEtatCollaboration(et);
                    lb.setId(String.valueOf(l.getId()));

                    List<HonorairePrestataionVO> listHonoraire = new ArrayList<>(0);
                    // Each fee keeps its parameter definition together with that parameter's
                    // service type. The ids of the fee, the parameter, the service type and the
                    // link are converted with toString, so none of them may be null.
                    for (HonorairePrestataion h : l.getListHonorairePrestation()) {
                        HonorairePrestataionVO hp = new HonorairePrestataionVO();
                        hp.setId(h.getId().toString());

                        ParamHonoraireVO paramHono = new ParamHonoraireVO();
                        paramHono.setId(h.getIdParamHonoraire().getId().toString());
                        paramHono.setLibRef(h.getIdParamHonoraire().getLibRef());
                        TypePrestationVO typep = new TypePrestationVO();
                        typep.setId(h.getIdParamHonoraire().getRefTypePrestation().getId().toString());
                        typep.setLibelle(h.getIdParamHonoraire().getRefTypePrestation().getLibelle());
                        paramHono.setRefTypePrestation(typep);
                        paramHono.setTypeRef(h.getIdParamHonoraire().getTypeRef());
                        // The mandatory flag is converted with toString, so the VO holds it as
                        // text.
                        paramHono.setObligatoire(h.getIdParamHonoraire().getObligatoire().toString());
                        hp.setIdParamHonoraire(paramHono);

                        // The back reference to the link is a new VO that carries only the id, not
                        // the enclosing lb object, so the VO graph holds no cycle.
                        LiaisonPrestataireBrancheVO li = new LiaisonPrestataireBrancheVO();
                        li.setId(h.getIdLiaisonBranche().getId().toString());
                        hp.setIdLiaisonBranche(li);
                        hp.setValParamHonoraire(h.getValParamHonoraire());
                        hp.setDateCreation(h.getDateCreation());

                        listHonoraire.add(hp);
                    }

                    lb.setListHonorairePrestation(listHonoraire);
                    list.add(lb);
                }

                p.setListLiaisonBranches(list);
            }
            break;
        }
        // The provider VO is stored whether or not a provider was found.
        map.put("PrestataireVO", p);

        // Position 9 holds companies. Each company's EntiteBDC entries are kept as a list and also
        // joined into a comma-terminated string, in the same way as the branch SOPs.
        List<Societe> listSociete = (List) listeItems.get(9);
        List<SocieteVO> listSocieteVO = new ArrayList();
        for (Societe societe : listSociete) {
            SocieteVO societeVO = new SocieteVO();
            societeVO.setId(societe.getId().toString());
            societeVO.setLibelle(societe.getLibelle());
            List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<>();
            StringBuilder strBuilder = new StringBuilder("");
            for (EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
                EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
                entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
                entiteBDCVO.setLibelle(entiteBDC.getLibelle());
                listEntiteBDCVO.add(entiteBDCVO);
                strBuilder.append(entiteBDCVO.getLibelle()).append(",");
            }

            societeVO.setEntiteString(strBuilder.toString());
            societeVO.setListEntiteBDCVO(listEntiteBDCVO);
            listSocieteVO.add(societeVO);
        }
        map.put("listSocieteVO", listSocieteVO);

    }

    return map;
}

/**
 * Works in the reverse direction: the VO is cast to PrestataireVO, and the method returns a
 * one-element list holding a new Prestataire with only its code set. No other field of the VO is
 * carried over.
 */
@Override
public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();
        PrestataireVO prestataireVO = (PrestataireVO) vo;
        Prestataire p = new Prestataire();

        p.setCode(prestataireVO.getCode());
        listOut.add(p);

        return listOut;
    }

}
