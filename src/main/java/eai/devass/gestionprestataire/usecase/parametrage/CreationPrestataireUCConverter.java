/*
 * Converts between provider entities and value objects in both directions, with no state kept
 * between calls. doConvertItemsToValueObject reads eight reference lists at fixed positions 0 to 7
 * of its input and returns a map of value-object lists under fixed keys.
 * doConvertValueObjectToItems builds a single Prestataire from a PrestataireVO. It parses dates in
 * yyyyMMdd form and fills tax, attestation, payment, specialty and branch-link data, using
 * defaults where input is missing. The result is a one-element list.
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
import eai.devass.missionnement.modele.parametrage.PrestataireAttestation;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.businessInterface.ValidationException;
import ma.co.omnidata.framework.services.businessInterface.impl.ValueObjectConverterAbst;
import ma.co.omnidata.framework.services.validation.ValidationUnitaireException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both directions build new objects field by field. On the way to items, related entities are
 * referenced mostly by id or code alone, with labels left out.
 */
public class CreationPrestataireUCConverter extends ValueObjectConverterAbst {

    ConverterTools converterTools = ConverterTools.getInstance();
    private static final Logger LOGGER = LoggerFactory.getLogger(CreationPrestataireUCConverter.class);

    @Override
    public Object doConvertItemsToValueObject(List listeItems) {


        // Null or empty input returns null. Otherwise the list must hold at least eight elements,
        // each one a list of the type cast below; fewer elements throw IndexOutOfBoundsException
        // on the first missing index.
        if (listeItems != null && !listeItems.isEmpty()) {
            Map map = new HashMap();

            List<DomaineActiviteVO> listActiviteVO = new ArrayList<DomaineActiviteVO>();   //Activite
            // Position 0 holds the activity domains; only code and label are copied.
            List<DomaineActivite> listActivite = (List<DomaineActivite>) listeItems.get(0);
            for (DomaineActivite activite : listActivite) {

                DomaineActiviteVO ActiviteVO = new DomaineActiviteVO();
                ActiviteVO.setCode(activite.getCode());
                ActiviteVO.setLibelle(activite.getLibelle());
                listActiviteVO.add(ActiviteVO);

            }
            map.put("listActiviteVO", listActiviteVO);

            // Position 1 holds the specialties. Each one must have a non-null domain, because its
            // code and label are read through getRefDomaineActivite without a check.
            List<ActivitePrestataire> listSpecialite = (List<ActivitePrestataire>) listeItems.get(1);//Specialite
            List<ActivitePrestataireVO> listSpecialiteVO = new ArrayList<ActivitePrestataireVO>();

            for (ActivitePrestataire specialite : listSpecialite) {
                ActivitePrestataireVO specialiteVO = new ActivitePrestataireVO();
                specialiteVO.setId(String.valueOf(specialite.getId()));
                specialiteVO.setLibelle(specialite.getLibelle());
                DomaineActiviteVO actiVO = new DomaineActiviteVO();
                actiVO.setCode(specialite.getRefDomaineActivite().getCode());
                actiVO.setLibelle(specialite.getRefDomaineActivite().getLibelle());
                specialiteVO.setRefDomaineActivite(actiVO);
                listSpecialiteVO.add(specialiteVO);

            }
            map.put("listSpecialiteVO", listSpecialiteVO);

            // Position 2 holds the cities, copied by code and label.
            List<Ville> listVille = (List<Ville>) listeItems.get(2);//Ville
            List<VilleVO> listVilleVO = new ArrayList<VilleVO>();
            for (Ville ville : listVille) {
                VilleVO villeVO = new VilleVO();
                villeVO.setCode(ville.getCode());
                villeVO.setLibelle(ville.getLibelle());
                listVilleVO.add(villeVO);
            }
            map.put("listVilleVO", listVilleVO);


            // Position 3 holds the branches. Each branch carries its own SOP list, which is copied
            // both as a VO list and as a joined label string.
            List<Branches> listBranches = (List<Branches>) listeItems.get(3);// Branches
            List<BranchesVO> listBranchesVO = new ArrayList<BranchesVO>();
            for (Branches branch : listBranches) {
                BranchesVO branchesVO = new BranchesVO();
                branchesVO.setId(String.valueOf(branch.getId()));
                branchesVO.setLibelle(branch.getLibelle());
                List<SopVO> listSopVOs = new ArrayList<SopVO>();
                StringBuilder strBuilder = new StringBuilder();
                for (Sop sop : branch.getArrayListSop()) {
                    SopVO sopVO = new SopVO();
                    sopVO.setId(String.valueOf(sop.getId()));
                    sopVO.setLibelle(sop.getLibelle());
                    listSopVOs.add(sopVO);
                    // Every label is followed by a comma, so the string keeps a trailing
                    // separator: labels A and B give "A,B,", and a branch with no SOP gives an
                    // empty string.
                    strBuilder.append(sopVO.getLibelle()).append(",");
                }
                branchesVO.setSopString(strBuilder.toString());
                branchesVO.setListSopVO(listSopVOs);
                listBranchesVO.add(branchesVO);

            }
            map.put("listBranchesVO", listBranchesVO);


            // Positions 4, 5 and 6 are plain reference lists: service types by id and label, then
            // relation types and collaboration states by code and label.
            List<TypePrestation> listTypePrestation = (List<TypePrestation>) listeItems.get(4);// TypePrestation
            List<TypePrestationVO> listTypePrestationVO = new ArrayList<TypePrestationVO>();
            for (TypePrestation typePrestation : listTypePrestation) {
                TypePrestationVO typePrestationVO = new TypePrestationVO();
                typePrestationVO.setId(String.valueOf(typePrestation.getId()));
                typePrestationVO.setLibelle(typePrestation.getLibelle());
                listTypePrestationVO.add(typePrestationVO);
            }
            map.put("listTypePrestationVO", listTypePrestationVO);


            List<TypeRelationCompagnie> listTypeRelationCompagnie = (List<TypeRelationCompagnie>) listeItems.get(5);// TypeRelationCompagnie
            List<TypeRelationCompagnieVO> listTypeRelationCompagnieVO = new ArrayList<TypeRelationCompagnieVO>();
            for (TypeRelationCompagnie typeRelationCompagnie : listTypeRelationCompagnie) {
                TypeRelationCompagnieVO typeRelationCompagnieVO = new TypeRelationCompagnieVO();
                typeRelationCompagnieVO.setCode(typeRelationCompagnie.getCode());
                typeRelationCompagnieVO.setLibelle(typeRelationCompagnie.getLibelle());
                listTypeRelationCompagnieVO.add(typeRelationCompagnieVO);
            }
            map.put("listTypeRelationCompagnieVO", listTypeRelationCompagnieVO);


            List<EtatCollaboration> listEtatCollaboration = (List<EtatCollaboration>) listeItems.get(6);// EtatCollaboration
            List<EtatCollaborationVO> listEtatCollaborationVO = new ArrayList<EtatCollaborationVO>();
            for (EtatCollaboration etatCollaboration : listEtatCollaboration) {
                EtatCollaborationVO etatCollaborationVO = new EtatCollaborationVO();
                etatCollaborationVO.setCode(etatCollaboration.getCode());
                etatCollaborationVO.setLibelle(etatCollaboration.getLibelle());
                listEtatCollaborationVO.add(etatCollaborationVO);
            }
            map.put("listEtatCollaborationVO", listEtatCollaborationVO);


            // Position 7 holds the companies, each with its own list of entities, copied like the
            // branch SOPs above.
            List<Societe> listSociete = (List<Societe>) listeItems.get(7);//Societe
            List<SocieteVO> listSocieteVO = new ArrayList<SocieteVO>();
            for (Societe societe : listSociete) {
                SocieteVO societeVO = new SocieteVO();
                // Unlike the String.valueOf calls elsewhere, toString is used here, so a company
                // with a null id throws NullPointerException.
                societeVO.setId(societe.getId().toString());
                societeVO.setLibelle(societe.getLibelle());

                List<EntiteBDCVO> listEntiteBDCVO = new ArrayList<EntiteBDCVO>();
                StringBuilder strBuilder = new StringBuilder();
                for (EntiteBDC entiteBDC : societe.getArrayListEntiteBDC()) {
                    EntiteBDCVO entiteBDCVO = new EntiteBDCVO();
                    entiteBDCVO.setId(String.valueOf(entiteBDC.getId()));
                    entiteBDCVO.setLibelle(entiteBDC.getLibelle());
                    listEntiteBDCVO.add(entiteBDCVO);
                    // Same trailing-comma join as the SOP string: entities X and Y give "X,Y,".
                    strBuilder.append(entiteBDCVO.getLibelle()).append(",");
                }
                societeVO.setEntiteString(strBuilder.toString());
                societeVO.setListEntiteBDCVO(listEntiteBDCVO);

                listSocieteVO.add(societeVO);
            }
            map.put("listSocieteVO", listSocieteVO);


            return map;

        } else {
            return null;
        }

    }

    @Override
    public List doConvertValueObjectToItems(Object vo) throws ValidationUnitaireException, ValidationException {
        List listOut = new ArrayList();
        // The cast requires vo to be a PrestataireVO; anything else throws ClassCastException.
        PrestataireVO prestataireVO = (PrestataireVO) vo;
        Prestataire p = new Prestataire();
        Set<PrestataireAttestation> attestations = new HashSet<PrestataireAttestation>();

        p.setIce(prestataireVO.getIce());

        // Veosmart becomes "1" for "true" and "0" for "false", ignoring case. Any other value,
        // null included, leaves it unset on the entity.
        if("true".equalsIgnoreCase(prestataireVO.getVeosmart()))
        {
            p.setVeosmart("1");
        }
        if("false".equalsIgnoreCase(prestataireVO.getVeosmart()))
        {
            p.setVeosmart("0");
        }

        p.setTelephoneAnnexe(prestataireVO.getTelephoneAnnexe());
        p.setRegistreCommerce(prestataireVO.getRegistreCommerce());
        p.setNom(prestataireVO.getNom());
        p.setPrenom(prestataireVO.getPrenom());
        p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
        p.setIdfisc(prestataireVO.getIdfisc());
        p.setCnss(prestataireVO.getCnss());


        // One formatter with the default lenient parsing is shared by every date below. Input must
        // be eight digits: year, month, day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            p.setDateEffet(formatter.parse(prestataireVO.getDateEffet()));
        } catch (ParseException pe) {
            // An empty effective date is tolerated and leaves dateEffet unset, while a non-empty
            // value that fails to parse aborts the conversion.
            if (!prestataireVO.getDateEffet().isEmpty()) {
                throw new IllegalArgumentException("Date d'effet invalide : " + prestataireVO.getDateEffet(), pe);
            }
        }

        // Nature is stored as the entity type and also drives the tax branch below.
        p.setType(prestataireVO.getNature());
        p.setNom(prestataireVO.getNom());
        p.setMode(prestataireVO.getMode());
        p.setTitre(prestataireVO.getTitre());
        // The city is referenced by code only, with a null label, so getRefVille must be non-null.
        p.setRefVille(new Ville(prestataireVO.getRefVille().getCode(), null));

        p.setMobile(prestataireVO.getMobile());
        p.setAdresse(prestataireVO.getAdresse());
        p.setCin(prestataireVO.getCin());
        p.setCodePostal(prestataireVO.getCodePostal());
        p.setFax(prestataireVO.getFax());
        p.setMail(prestataireVO.getMail());
        p.setNomRaisonSocial(prestataireVO.getNomRaisonSocial());
        p.setPrenom(prestataireVO.getPrenom());

        p.setType(prestataireVO.getNature());
        p.setPatente(prestataireVO.getNumPattente());
        p.setTelephone(prestataireVO.getTelephone());
        // Only nature "P" takes its tax and attestation values from the input; equals is called on
        // the nature, so it must not be null.
        if (prestataireVO.getNature().equals("P")) {

            if (prestataireVO.getRas() != null && !prestataireVO.getRas().isEmpty()) {
                p.setRas(prestataireVO.getRas());
            } else {
                p.setRas("0");
            }

            // The null check comes first so that equals and isEmpty are never called on null. A
            // missing, empty or "0" RAS TVA resets every attestation field together with the rate.
            if (prestataireVO.getRasTva() == null || prestataireVO.getRasTva().equals("0") || prestataireVO.getRasTva().isEmpty()) {
                p.setRasTva("0");
                p.setIsAttestation("0");
                p.setDateDebAttestation(null);
                p.setDateFinAttestation(null);
                p.setTaux((long) 0);
                p.setMotifAttestation(null);

            } else {
                // When RAS TVA is set, the attestation flag defaults to "0" and the reason
                // defaults to null if absent.
                p.setRasTva(prestataireVO.getRasTva());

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
                    // The end date is parsed only when the start date is non-empty. If either
                    // date fails to parse, the conversion fails.
                    if (prestataireVO.getDateDebAttestation() != null && !prestataireVO.getDateDebAttestation().isEmpty()) {
                        p.setDateDebAttestation(formatter.parse(prestataireVO.getDateDebAttestation()));
                        p.setDateFinAttestation(formatter.parse(prestataireVO.getDateFinAttestation()));
                    } else {
                        p.setDateDebAttestation(null);
                        p.setDateFinAttestation(null);
                    }

                } catch (ParseException pe) {
                    LOGGER.error(pe.getMessage());
                    // The parse error is logged and then rethrown, so no Prestataire is produced
                    // for bad attestation dates.
                    throw new IllegalArgumentException("Dates d'attestation invalides", pe);
                }

                // The rate must be a whole number: "10" gives 10, while "10.5" or "abc" throws
                // NumberFormatException. An absent rate gives 0.
                if (prestataireVO.getTaux() != null && !prestataireVO.getTaux().isEmpty()) {
                    p.setTaux(Long.parseLong(prestataireVO.getTaux()));
                } else {
                    p.setTaux((long) 0);
                }
            }


            // The commerce flag and the payment delay get the same defaults in both branches: "0"
            // and 0.
            if (prestataireVO.getComerce() != null && !prestataireVO.getComerce().isEmpty()) {
                p.setComerce(prestataireVO.getComerce());
            } else {
                p.setComerce("0");
            }

            if (prestataireVO.getDelaiPaiement() != null && !"".equals(prestataireVO.getDelaiPaiement())) {
                // The delay is parsed as a long, so "30" gives 30 and non-digits throw
                // NumberFormatException.
                p.setDelaiPaiement(Long.parseLong(prestataireVO.getDelaiPaiement()));
            } else {
                p.setDelaiPaiement((long) 0);
            }
        } else {
            // For any nature other than "P", every tax and attestation field is forced to zero or
            // null, whatever the input holds.
            p.setRas("0");
            p.setRasTva("0");
            p.setIsAttestation("0");
            p.setMotifAttestation(null);
            p.setDateDebAttestation(null);
            p.setDateFinAttestation(null);
            p.setTaux((long) 0);

            if (prestataireVO.getComerce() != null && !prestataireVO.getComerce().isEmpty()) {
                p.setComerce(prestataireVO.getComerce());
            } else {
                p.setComerce("0");
            }

            if (prestataireVO.getDelaiPaiement() != null && !"".equals(prestataireVO.getDelaiPaiement())) {
                p.setDelaiPaiement(Long.parseLong(prestataireVO.getDelaiPaiement()));
            } else {
                p.setDelaiPaiement((long) 0);
            }

        }


        // generated attestation
        List<PrestataireAttestation> listAttestations = new ArrayList<PrestataireAttestation>(0);
        // A single attestation record is always built from the raw input fields, whatever the
        // nature or RAS TVA. It can therefore hold values that the provider fields above were
        // reset away from.
        PrestataireAttestation attestation = new PrestataireAttestation();
        Date currentDate = new Date();

        if (prestataireVO.getIsAttestation() != null && !prestataireVO.getIsAttestation().isEmpty()) {
            attestation.setIsAttestation(prestataireVO.getIsAttestation());
        } else {
            attestation.setIsAttestation("0");
        }

        if (prestataireVO.getMotifAttestation() != null && !prestataireVO.getMotifAttestation().isEmpty()) {
            attestation.setMotifAttestation(prestataireVO.getMotifAttestation());
        } else {
            attestation.setMotifAttestation(null);
        }

        // Here a parse failure is only logged and the conversion goes on. Whichever date was set
        // before the failure stays, and the other keeps its default.
        try {
            if (prestataireVO.getDateDebAttestation() != null && !prestataireVO.getDateDebAttestation().isEmpty()) {
                attestation.setDateDebAttestation(formatter.parse(prestataireVO.getDateDebAttestation()));
                attestation.setDateFinAttestation(formatter.parse(prestataireVO.getDateFinAttestation()));
            } else {
                attestation.setDateDebAttestation(null);
                attestation.setDateFinAttestation(null);
            }

        } catch (ParseException pe) {
           LOGGER.error(pe.getMessage());
        }

        // This parse is not caught, so a non-numeric rate fails the whole conversion even for a
        // non-"P" provider.
        if (prestataireVO.getTaux() != null && !prestataireVO.getTaux().isEmpty()) {
            attestation.setTaux(Long.parseLong(prestataireVO.getTaux()));
        } else {
            attestation.setTaux((long) 0);
        }

        // The filing date is the time of conversion, taken once before the record is built.
        attestation.setDateDepot(currentDate);
        listAttestations.add(attestation);

        p.setListAttestation(listAttestations);


        // A service type is attached only when its id is non-null and non-empty. Otherwise
        // refTypePrestation stays unset, and the id must parse as a long.
        if (prestataireVO.getRefTypePrestation() != null && prestataireVO.getRefTypePrestation().getId() != null) {
            TypePrestation typePrestation = new TypePrestation();
            if (!"".equals(prestataireVO.getRefTypePrestation().getId())) {
                typePrestation.setId(Long.valueOf(prestataireVO.getRefTypePrestation().getId()));
                typePrestation.setLibelle(prestataireVO.getRefTypePrestation().getLibelle());

                p.setRefTypePrestation(typePrestation);
            }
        }
        // The activity domain is referenced by code only, and getRefDomaineActivite must be
        // non-null.
        DomaineActivite domaineActivite = new DomaineActivite();
        domaineActivite.setCode(prestataireVO.getRefDomaineActivite().getCode());

        p.setRefDomaineActivite(domaineActivite);

        MoyenPaiement mp = new MoyenPaiement();
        // Only the first payment means is used, so the list must be non-empty. When its code is
        // "3", the RIB is copied onto both the payment means and the provider; with any other code
        // the RIB stays unset.
        mp.setCode(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode());
        if (("3").equals(((MoyenPaiementVO) prestataireVO.getRefMoyenPaiements().get(0)).getCode())) {
            mp.setRib(prestataireVO.getNumeroRib());
            p.setNumeroRib(prestataireVO.getNumeroRib());
        }
        List<MoyenPaiement> refMoyenPaiements = new ArrayList<MoyenPaiement>(0);
        refMoyenPaiements.add(mp);

        p.setRefMoyenPaiements(refMoyenPaiements);



        // The relation type is referenced by code only and must be present in the input.
        TypeRelationCompagnie typeRelationCompagnie = new TypeRelationCompagnie();
        typeRelationCompagnie.setCode(prestataireVO.getRefTypeRelationCompagnie().getCode());
        p.setRefTypeRelationCompagnie(typeRelationCompagnie);

        List<PrestataireActivite> listSpecialites = new ArrayList<PrestataireActivite>(0);
        // Each specialty id must parse as a long. Each link points back to p with a timestamp
        // taken as it is created.
        for (ActivitePrestataireVO s : prestataireVO.getListSpecialites()) {
            ActivitePrestataire sp = new ActivitePrestataire(Long.valueOf(s.getId()));
            PrestataireActivite pa = new PrestataireActivite(p, sp, new Date());
            listSpecialites.add(pa);
        }
        p.setListSpecialites(listSpecialites);


        // liaison branches
        List<LiaisonPrestataireBranche> listLiaisonBranches = new ArrayList<LiaisonPrestataireBranche>(0);
        // Each branch link references its branch by id alone, and that id must parse as a long.
        for (LiaisonPrestataireBrancheVO liaisonPrestataireBranche : prestataireVO.getListLiaisonBranches()) {
            LiaisonPrestataireBranche liaison = new LiaisonPrestataireBranche();
            Branches branche = new Branches();
            branche.setId(Long.valueOf(liaisonPrestataireBranche.getBranche().getId()));
            liaison.setBranche(branche);

            // "OUI" maps to true and "NON" to false; any other value, null included, leaves the
            // flag unset. The same rule applies to the signed-convention flag below.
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


            // liste Honoraire
            List<HonorairePrestataion> listHonorairePrestataion = new ArrayList<HonorairePrestataion>(0);
            // Each fee references its parameter by an id that must parse as a long, and its value
            // is copied unchanged.
            for (HonorairePrestataionVO honorairePrestation : liaisonPrestataireBranche.getListHonorairePrestation()) {

                HonorairePrestataion valHonorairePrestation = new HonorairePrestataion();
                ParamHonoraire paramHono = new ParamHonoraire();
                paramHono.setId(Long.valueOf(honorairePrestation.getIdParamHonoraire().getId()));
                valHonorairePrestation.setIdParamHonoraire(paramHono);
                // valParamHonoraire
                valHonorairePrestation.setValParamHonoraire(honorairePrestation.getValParamHonoraire());

                listHonorairePrestataion.add(valHonorairePrestation);
            }
            liaison.setListHonorairePrestation(listHonorairePrestataion);

            // The scanned-convention reference is copied as its string form only when it is
            // non-null and non-empty.
            if (liaisonPrestataireBranche.getConventionScannee() != null && !"".equals(liaisonPrestataireBranche.getConventionScannee())) {

                String guId = liaisonPrestataireBranche.getConventionScannee().toString();

                liaison.setConventionScannee(guId);
            }
            // A Societe is always attached to the link, with a null id when the input company or
            // its id is absent.
            Societe societe = new Societe();
            if (liaisonPrestataireBranche.getSociete() != null) {
                if (liaisonPrestataireBranche.getSociete().getId() != null) {
                    societe.setId(Long.valueOf(liaisonPrestataireBranche.getSociete().getId()));
                } else {
                    societe.setId(null);
                }
            } else {
                societe.setId(null);
            }
            liaison.setSociete(societe);

            listLiaisonBranches.add(liaison);
        }
        p.setListLiaisonBranches(listLiaisonBranches);
        // The result is a one-element list holding the provider, with its attestation, specialties
        // and branch links attached.
        listOut.add(p);
        return listOut;
    }
}
