/*
 * Converts between persisted parametrage model objects and value objects when a prestataire is
 * modified. doConvertItemsToValueObject reads a positional list of reference-data lists and copies
 * each into a VO list, returning them in one map under fixed keys. doConvertValueObjectToItems
 * goes the other way: from one PrestataireVO it builds one Prestataire with its ville, domaine,
 * état, moyen de paiement, spécialités and branch links. Nature ("M" or "P") and the RAS TVA value
 * decide which identity and attestation fields are kept or reset. The two methods share no working
 * state and build fresh objects on every call.
 */
package eai.devass.gestionprestataire.usecase.parametrage;

import eai.devass.gestionprestataire.modele.parametrage.Branches;
import eai.devass.gestionprestataire.modele.parametrage.EntiteBDC;
import eai.devass.gestionprestataire.modele.parametrage.HonorairePrestataion;
import eai.devass.gestionprestataire.modele.parametrage.ParamHonoraire;
import eai.devass.gestionprestataire.modele.parametrage.Societe;
import eai.devass.gestionprestataire.modele.parametrage.Sop;
import eai.devass.gestionprestataire.modele.parametrage.TypePrestation;
import eai.devass.gestionprestataire.valueobjects.parametrage.BranchesVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.EntiteBDCVO;
import eai.devass.gestionprestataire.valueobjects.parametrage.HonorairePrestataionVO;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModificationPrestataireUCConverter extends ValueObjectConverterAbst {

    ConverterTools converterTools = ConverterTools.getInstance();

    /**
     * Log lines from this converter are filed under the logger category of
     * CreationPrestataireUCConverter, not under this class.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CreationPrestataireUCConverter.class);

    /**
     *
     * @param listeItems : liste de listes d'instances a convertir
     * @return Object (ValueObject : Map out)
     */
    @Override
    public Object doConvertItemsToValueObject(List listeItems) {
        // A null or empty input returns null instead of a map. Otherwise the list is read by
        // position, so it must hold at least ten entries: indices 0 to 6 and 9 are read, and 7 and
        // 8 are skipped.
        if (listeItems != null && !listeItems.isEmpty()) {
            // The map keys (listActiviteVO, listSpecialiteVO, listVilleVO, listBranchesVO,
            // listTypePrestationVO, listTypeRelationCompagnieVO, listEtatCollaborationVO,
            // listSocieteVO) are the names under which callers find each converted list.
            Map map = new HashMap();

            // liste des domaines activités => VO
            List<DomaineActiviteVO> listActiviteVO = new ArrayList<>();

            // liste des domaines activités => Modèle
            List<DomaineActivite> listActivite = (List) listeItems.get(0);

            // Only code and libellé are copied, so each domaine VO is a flat copy with no back
            // references.
            for (DomaineActivite activite : listActivite) {
                DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
                ActiviteVO.setCode(activite.getCode());
                ActiviteVO.setLibelle(activite.getLibelle());
                listActiviteVO.add(ActiviteVO);
            }

            // liste des domaines activités => VO
            map.put("listActiviteVO", listActiviteVO);

            // liste des specialités => Modèle
            List<ActivitePrestataire> listSpecialite = (List) listeItems.get(1);

            // liste des specialités => VO
            List<ActivitePrestataireVO> listSpecialiteVO = new ArrayList<>();
            // Each spécialité gets a fresh DomaineActiviteVO built from its own domaine rather
            // than one from listActiviteVO, so the two lists hold separate objects with equal
            // values.
            for (ActivitePrestataire specialite : listSpecialite) {
                ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
                // String.valueOf turns a null id into the text "null" instead of failing.
                specialiteVO.setId(String.valueOf(specialite.getId()));
                specialiteVO.setLibelle(specialite.getLibelle());
                DomaineActiviteVO actiVO = new DomaineActiviteVO();
                // The spécialité's domaine is read with no null check, so every spécialité in the
                // input must carry one.
                actiVO.setCode(specialite.getRefDomaineActivite().getCode());
                actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
                specialiteVO.setRefDomaineActivite(actiVO);
                listSpecialiteVO.add(specialiteVO);
            }

            // liste des specialités => VO
            map.put("listSpecialiteVO", listSpecialiteVO);

            List<Ville> listVille = (List) listeItems.get(2);
            List<VilleVO> listVilleVO = new ArrayList<>();
            for (Ville ville : listVille) {
                VilleVO villeVO = new VilleVO();
                villeVO.setCode(ville.getCode());
                villeVO.setLibelle(ville.getLibelle());
                listVilleVO.add(villeVO);
            }
            map.put("listVilleVO", listVilleVO);

            List<Branches> listBranches = (List) listeItems.get(3);
            List<BranchesVO> listBranchesVO = new ArrayList<>();

            // The entries are read as Object and then cast, so each element at index 3 must really
            // be a Branches.
            for (Object obj : listBranches) {
                Branches branch = (Branches) obj;
                BranchesVO branchesVO = new BranchesVO();
                branchesVO.setId(String.valueOf(branch.getId()));
                branchesVO.setLibelle(branch.getLibelle());

                //===== récuperation des SOP=====//
                List<SopVO> listSopVOs = new ArrayList<SopVO>();
                // The SOP libellés are joined with a comma after each one, so SOPs "A" and "B"
                // give "A,B," with a trailing comma, and a branch with no SOP gives "".
                StringBuilder strB = new StringBuilder();
                SopVO sopVO;
                for (Sop sop : branch.getArrayListSop()) {
                    sopVO = new SopVO();
                    sopVO.setId(String.valueOf(sop.getId()));
                    sopVO.setLibelle(sop.getLibelle());
                    listSopVOs.add(sopVO);
                    strB.append(sopVO.getLibelle()).append(",");
                }
                // The joined text and the SOP VO list are both set, giving the branch a display
                // string and a structured list of the same SOPs.
                branchesVO.setSopString(strB.toString());
                branchesVO.setListSopVO(listSopVOs);
                listBranchesVO.add(branchesVO);
            }

            map.put("listBranchesVO", listBranchesVO);

            List<TypePrestation> listTypePrestation = (List) listeItems.get(4);
            List<TypePrestationVO> listTypePrestationVO = new ArrayList<>();
            // Types de prestation keep id and libellé, and the id is turned into text for the VO.
            for (TypePrestation typePrestation : listTypePrestation) {
                TypePrestationVO typePrestationVO = new TypePrestationVO();
                typePrestationVO.setId(String.valueOf(typePrestation.getId()));
                typePrestationVO.setLibelle(typePrestation.getLibelle());
                listTypePrestationVO.add(typePrestationVO);
            }

            map.put("listTypePrestationVO", listTypePrestationVO);

            List<TypeRelationCompagnie> listTypeRelationCompagnie = (List) listeItems.get(5);
            List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO = new ArrayList<>();
            // Types de relation compagnie are copied by code and libellé only.
            for (TypeRelationCompagnie typeRelationCompagnie : listTypeRelationCompagnie) {
                TypeRelationCompagnieVO typeRelationCompagnieVO = new TypeRelationCompagnieVO();
                typeRelationCompagnieVO.setCode(typeRelationCompagnie.getCode());
                typeRelationCompagnieVO.setLibelle(typeRelationCompagnie.getLibelle());
                listTypeRelationCompagnieVO.add(typeRelationCompagnieVO);
            }

            map.put("listTypeRelationCompagnieVO", listTypeRelationCompagnieVO);

            List<EtatCollaboration> listEtatCollaboration = (List) listeItems.get(6);
            List<EtatCollaborationVO> listEtatCollaborationVO = new ArrayList<>();
            // États de collaboration are copied by code and libellé only.
            for (EtatCollaboration etatCollaboration : listEtatCollaboration) {
                EtatCollaborationVO etatCollaborationVO = new EtatCollaborationVO();
                etatCollaborationVO.setCode(etatCollaboration.getCode());
                etatCollaborationVO.setLibelle(etatCollaboration.getLibelle());
                listEtatCollaborationVO.add(etatCollaborationVO);
            }

            map.put("listEtatCollaborationVO", listEtatCollaborationVO);

            // Sociétés come from index 9, the last list read here.
            List<Societe> listSociete = (List) listeItems.get(9);
            List<SocieteVO> listSocieteVO = new ArrayList<SocieteVO>();
            for (Societe societe : listSociete) {
                SocieteVO societeVO = new SocieteVO();
                // Unlike the other ids, this one uses toString, so a société with a null id stops
                // the conversion with a NullPointerException.
                societeVO.setId(societe.getId().toString());
                societeVO.setLibelle(societe.getLibelle());
                List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
                StringBuilder strBuilder = new StringBuilder();
                for (EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
                    EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
                    entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
                    entiteBDCVO.setLibelle(entiteBDC.getLibelle());
                    listEntiteBDCVO.add(entiteBDCVO);
                    // Each entité BDC libellé is followed by a comma, the same way as the SOP
                    // string, so one entité "X" gives "X,".
                    strBuilder.append(entiteBDCVO.getLibelle()).
                            append(",");
                }
                societeVO.setEntiteString(strBuilder.toString());
                societeVO.setListEntiteBDCVO(listEntiteBDCVO);
                listSocieteVO.add(societeVO);
            }
            map.put("listSocieteVO", listSocieteVO);

            return map;
        }

        return null;
    }

    /**
     *
     * @param vo
     * @return List<Item> (Liste des instances du modèle)
     * @throws ValidationUnitaireException
     * @throws ValidationException
     */
    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        // The returned list always holds exactly one Prestataire, added at the end.
        List listOut = new ArrayList();

        // Convertion du Value Object en un item du Modèle
        PrestataireVO prestataireVO = (PrestataireVO) vo;

        Prestataire p = new Prestataire();
        p.setCode(prestataireVO.getCode());
        p.setTelephoneAnnexe(prestataireVO.getTelephoneAnnexe());
        p.setRegistreCommerce(prestataireVO.getRegistreCommerce());
        p.setNom(prestataireVO.getNom());
        p.setPrenom(prestataireVO.getPrenom());
        // Fallback raison sociale: when it is null or empty and both nom and prénom are present,
        // it becomes "nom prénom", for example "Alami Karim". The nature switch below may later
        // overwrite this value.
        if (prestataireVO.getNomRaisonSocial() == null || prestataireVO.getNomRaisonSocial().isEmpty()) {
            if (prestataireVO.getNom() != null && prestataireVO.getPrenom() != null) {
                p.setNomRaisonSocial(prestataireVO.getNom() + " " + prestataireVO.getPrenom());
            } else {
                p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
            }
        } else {
            p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
        }
        p.setIdfisc(prestataireVO.getIdfisc());
        p.setCnss(prestataireVO.getCnss());
        // One yyyyMMdd formatter serves the date d'effet and both attestation dates, so "20240115"
        // parses but "2024-01-15" does not.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        p.setType(prestataireVO.getNature());
        p.setIce(prestataireVO.getIce());
        p.setVeosmart(prestataireVO.getVeosmart());
        try {
            // A date d'effet that cannot be parsed throws a ParseException that is caught and
            // dropped, so the date stays unset and nothing is logged.
            p.setDateEffet(formatter.parse(prestataireVO.getDateEffet()));
        } catch (ParseException ex) {

        }
        p.setType(prestataireVO.getNature());
        // For nature "M" only the raison sociale survives, and it is taken straight from the VO,
        // so the "nom prénom" fallback is dropped. For "P" the raison sociale is cleared. Any
        // other nature keeps the values set above.
        if ("M".equals(prestataireVO.getNature())) {
            p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
            p.setNom(null);
            p.setPrenom(null);
        } else if ("P".equals(prestataireVO.getNature())) {
            p.setNom(prestataireVO.getNom());
            p.setPrenom(prestataireVO.getPrenom());
            p.setNomRaisonSocial(null);
        }
        p.setMode(prestataireVO.getMode());
        // Nature is dereferenced here, so it must be non-null. The "P" branch fills RAS and
        // attestation data from the VO, and the else branch forces all of them to neutral values.
        if (prestataireVO.getNature().equals("P")) {
            // An empty or missing RAS is stored as "0" and not as null.
            if (prestataireVO.getRas() != null && !prestataireVO.getRas().isEmpty()) {
                p.setRas(prestataireVO.getRas());
            } else {
                p.setRas("0");
            }

            // The "0" test comes before the null test; this is safe because equals on a literal
            // accepts null. Any of "0", null or "" resets every attestation field, including taux
            // to 0.
            if ("0".equals(prestataireVO.getRasTva()) || prestataireVO.getRasTva() == null || prestataireVO.getRasTva().isEmpty()) {
                p.setRasTva("0");
                p.setIsAttestation("0");
                p.setDateDebAttestation(null);
                p.setDateFinAttestation(null);
                p.setTaux(0l);
                p.setMotifAttestation(null);
            } else {
                p.setRasTva(prestataireVO.getRasTva());
                // A non-zero RAS TVA keeps the attestation flag and motif from the VO. An empty
                // flag becomes "0" and an empty motif becomes null.
                if (prestataireVO.getIsAttestation() != null && !prestataireVO.getIsAttestation().isEmpty()) {
                    p.setIsAttestation(prestataireVO.getIsAttestation());
                } else {
                    p.setIsAttestation("0");
                }
                if (prestataireVO.getMotifAttestation() != null && !prestataireVO.getMotifAttestation().isEmpty()) {
                    p.setMotifAttestation(prestataireVO.getMotifAttestation());
                } else {
                    p.setMotifAttestation(null);
                }
                try {
                    // The end date is parsed only when a start date and an end date are present. If the start date
                    // parses but the end date does not, the start date stays set, the end date
                    // stays unset and only the message is logged.
                    if (prestataireVO.getDateDebAttestation() != null && !prestataireVO.getDateDebAttestation().isEmpty()) {
                        p.setDateDebAttestation(formatter.parse(prestataireVO.getDateDebAttestation()));
                        if (prestataireVO.getDateFinAttestation() != null && !prestataireVO.getDateFinAttestation().isEmpty()) {
                            p.setDateFinAttestation(formatter.parse(prestataireVO.getDateFinAttestation()));
                        }
                    } else {
                        // Without a start date, both attestation dates are cleared, even if the VO
                        // sent an end date.
                        p.setDateDebAttestation(null);
                        p.setDateFinAttestation(null);
                    }
                } catch (ParseException ex) {
                    LOGGER.error(ex.getMessage());
                }
                // A non-empty taux must be a whole number. A value like "7.5" throws
                // NumberFormatException, which is not caught here.
                if (prestataireVO.getTaux() != null && !prestataireVO.getTaux().isEmpty()) {
                    p.setTaux(Long.parseLong(prestataireVO.getTaux()));
                } else {
                    p.setTaux(0l);
                }

            }
            // Commerce defaults to "0" when empty. The same rule is repeated for nature other than
            // "P".
            if (prestataireVO.getComerce() != null && !prestataireVO.getComerce().isEmpty()) {
                p.setComerce(prestataireVO.getComerce());
            } else {
                p.setComerce("0");
            }

            // Délai de paiement is parsed as a long. An empty value becomes 0, and a non-numeric
            // value throws NumberFormatException out of this method.
            if (prestataireVO.getDelaiPaiement() != null && !"".equals(prestataireVO.getDelaiPaiement())) {
                p.setDelaiPaiement(Long.parseLong(prestataireVO.getDelaiPaiement()));
            } else {
                p.setDelaiPaiement(0l);
            }
        } else {
            // For any nature but "P", RAS and attestation data are set to neutral values whatever
            // the VO holds.
            p.setRas("0");
            p.setRasTva("0");
            p.setIsAttestation("0");
            p.setMotifAttestation(null);
            p.setDateDebAttestation(null);
            p.setDateFinAttestation(null);
            p.setTaux(0l);
            if (prestataireVO.getComerce() != null && !prestataireVO.getComerce().isEmpty()) {
                p.setComerce(prestataireVO.getComerce());
            } else {
                p.setComerce("0");
            }
            if (prestataireVO.getDelaiPaiement() != null && !"".equals(prestataireVO.getDelaiPaiement())) {
                p.setDelaiPaiement(Long.parseLong(prestataireVO.getDelaiPaiement()));
            } else {
                p.setDelaiPaiement(0l);
            }
        }
        p.setTitre(prestataireVO.getTitre());
        // Only the ville code is kept, with a null libellé, so the VO must carry a ville.
        p.setRefVille(new Ville(prestataireVO.getRefVille().getCode(), null));
        p.setMobile(prestataireVO.getMobile());
        p.setAdresse(prestataireVO.getAdresse());
        p.setCin(prestataireVO.getCin());
        p.setCodePostal(prestataireVO.getCodePostal());
        p.setFax(prestataireVO.getFax());
        p.setMail(prestataireVO.getMail());
        p.setPatente(prestataireVO.getNumPattente());
        p.setTelephone(prestataireVO.getTelephone());
        // The type de prestation is linked only when the VO gives a non-empty id. Otherwise the
        // Prestataire keeps no type, instead of getting one with a null id.
        if (prestataireVO.getRefTypePrestation() != null && prestataireVO.getRefTypePrestation().getId() != null && !"".equals(prestataireVO.getRefTypePrestation().getId())) {
            TypePrestation typePrestation = new TypePrestation();
            typePrestation.setId(Long.valueOf(prestataireVO.getRefTypePrestation().getId()));
            p.setRefTypePrestation(typePrestation);
        }

        // Domaine, état de collaboration and type de relation are rebuilt as code-only references.
        // Each must be present in the VO, because their codes are read without checks.
        DomaineActivite domaineActivite = new DomaineActivite();
        domaineActivite.setCode(prestataireVO.getRefDomaineActivite().getCode());
        p.setRefDomaineActivite(domaineActivite);

        EtatCollaboration etatCollaboration = new EtatCollaboration();
        etatCollaboration.setCode(prestataireVO.getRefEtatCollaboration().getCode());
        p.setRefEtatCollaboration(etatCollaboration);

         MoyenPaiement mp = new MoyenPaiement();
        // Only the first moyen de paiement is used, so the VO list must have at least one entry. A
        // single-entry list is set on the Prestataire.
        mp.setCode(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode());
        // With code "3" the RIB goes to both the moyen de paiement and the Prestataire. With code
        // "6" the Prestataire's RIB is set to null. Any other code leaves the Prestataire's RIB as
        // it was and adds no RIB to the moyen.
        if ("3".equals(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode())) {
            mp.setRib(prestataireVO.getNumeroRib());
            p.setNumeroRib(prestataireVO.getNumeroRib());

        }
        if ("6".equals(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode())) {
            p.setNumeroRib(null);
        }
        List<MoyenPaiement> refMoyenPaiements = new ArrayList<MoyenPaiement>(0);
        refMoyenPaiements.add(mp);
        p.setRefMoyenPaiements(refMoyenPaiements);

        TypeRelationCompagnie typeRelationCompagnie = new TypeRelationCompagnie();
        typeRelationCompagnie.setCode(prestataireVO.getRefTypeRelationCompagnie().getCode());
        p.setRefTypeRelationCompagnie(typeRelationCompagnie);

        List<PrestataireActivite> listSpecialites = new ArrayList<PrestataireActivite>(0);
        ActivitePrestataire sp;
        PrestataireActivite pa;
        // Each spécialité id must be a numeric string. Each link points back to this Prestataire
        // and is stamped with the current time, so repeated calls give different dates.
        for (ActivitePrestataireVO specialite : prestataireVO.getListSpecialites()) {
            sp = new ActivitePrestataire(Long.valueOf(specialite.getId()));
            pa = new PrestataireActivite(p, sp, new Date());
            listSpecialites.add(pa);
        }
        p.setListSpecialites(listSpecialites);

        // Récuperer la liste des branches/etat de collaboration
        List<LiaisonPrestataireBranche> listLiaisonBranches = new ArrayList<LiaisonPrestataireBranche>(0);
        LiaisonPrestataireBranche liaison;
        Branches branche;
        EtatCollaboration etat;
        // Each branch link keeps its own id, the branche id and libellé, and the état code. All
        // ids must be numeric strings, or Long.valueOf throws NumberFormatException.
        for (LiaisonPrestataireBrancheVO liaisonPrestataireBranche : prestataireVO.getListLiaisonBranches()) {
            liaison = new LiaisonPrestataireBranche();
            branche = new Branches();
            liaison.setId(Long.valueOf(liaisonPrestataireBranche.getId()));
            branche.setId(Long.valueOf(liaisonPrestataireBranche.getBranche().getId()));
            branche.setLibelle(liaisonPrestataireBranche.getBranche().getLibelle());
            liaison.setBranche(branche);
            etat = new EtatCollaboration();
            etat.setCode(liaisonPrestataireBranche.getEtatCollaboration().getCode());
            liaison.setEtatCollaboration(etat);
            // Only the exact texts "OUI" and "NON" set the flag. Any other value, including null
            // or lowercase, leaves conventionné and convention signée unset.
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

            // les lignes de talon pour les honoraires de prestations
            List<HonorairePrestataion> listHonorairePrestataion = new ArrayList<HonorairePrestataion>(0);
            HonorairePrestataion valHonorairePrestation;
            // Each honoraire line refers to its ParamHonoraire and to its link by id only.
            for (HonorairePrestataionVO honorairePrestation : liaisonPrestataireBranche.getListHonorairePrestation()) {
                valHonorairePrestation = new HonorairePrestataion();
                ParamHonoraire paramHono = new ParamHonoraire();
                paramHono.setId(Long.valueOf(honorairePrestation.getIdParamHonoraire().getId()));
                valHonorairePrestation.setIdParamHonoraire(paramHono);
                // The honoraire points to a new id-only LiaisonPrestataireBranche rather than to
                // the liaison built above, so the two objects are linked only by sharing the same
                // id.
                LiaisonPrestataireBranche liaisonPrestataireBrancheV = new LiaisonPrestataireBranche();
                liaisonPrestataireBrancheV.setId(Long.valueOf(liaisonPrestataireBranche.getId()));
                valHonorairePrestation.setIdLiaisonBranche(liaisonPrestataireBrancheV);
                valHonorairePrestation.setValParamHonoraire(honorairePrestation.getValParamHonoraire());
                listHonorairePrestataion.add(valHonorairePrestation);
            }
            liaison.setListHonorairePrestation(listHonorairePrestataion);
            // GUID de la convention scannée
            if (liaisonPrestataireBranche.getConventionScannee() != null && !"".equals(liaisonPrestataireBranche.getConventionScannee())) {
                String guId = liaisonPrestataireBranche.getConventionScannee().toString();
                liaison.setConventionScannee(guId);
            }
            listLiaisonBranches.add(liaison);
        }
        p.setListLiaisonBranches(listLiaisonBranches);

        // The Prestataire is the list's only element. Spécialités and branch links reach the
        // caller only through it.
        listOut.add(p);

        return listOut;
    }
}
