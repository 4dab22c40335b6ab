/*
 * Builds and caches user objects from two remote directory services. getUtilisateur calls the ASAL
 * service for a user's details, maps them to an Utilisateur and stores it in a static map keyed by
 * user code. getUtilisateurWithResources then asks the SAS service which resource keys are
 * authorised for that login, turns granted profile keys into Profil objects, and derives a
 * functionality list from the first profile. Remote service handles are looked up lazily through
 * ServicesFactory and kept in static fields shared by all callers.
 */
package eai.devass.missionnement.utils.auth;

import com.eai.scom.asalaccess.valueobjects.ObjetInVO;
import com.eai.scom.asalaccess.valueobjects.RechDetailsVO;
import com.eai.scom.asalaccess.valueobjects.RechListVO;
import com.eai.scom.asalaccess.valueobjects.TelItem;
import com.eai.scom.commun.utile.OutObject;
import com.eai.scom.rmiservices.ICallServices;
import com.eai.sibea.sasappel.authentixcopy.valueobjects.SetRessourcesVO;

import eai.devass.gestionprestataire.modele.parametrage.UtilisateurGP;
import eai.devass.missionnement.authentification.Fonctionnalite;
import eai.devass.missionnement.authentification.Profil;
import eai.devass.missionnement.authentification.Utilisateur;
import eai.devass.missionnement.exception.FonctionnelleException;
import eai.devass.missionnement.utils.BundleTools;
import eai.devass.missionnement.utils.entites.IProfil;
import eai.devass.missionnement.utils.exception.IMessageException;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.securite.IAutorisationManager;

public class SasServicesTools  implements IMessageException {

    private static SasServicesTools instance;

    /**
     * Shared cache of users by code, filled by getUtilisateur; no shown code removes entries.
     * setFonctionnalitesAndProfil changes cached objects in place, so later lookups see the added
     * profiles.
     */
    private static Map<String, Utilisateur> mapUsers = Collections.synchronizedMap(new HashMap<>());

    private static ICallServices callServicesASal;

    private static com.eai.sibea.sasappel.rmiservices.ICallServices callServicesSas ;

    private static final String UC_SASTR02 = "UC-SASTR02";

    private static final String UC_ASALR01 = "UC-ASALR01";

    private static final String HOST_ASAL = "missionnement.asal.host";

    private static final String HOST_SAS = "missionnement.sas.host";

    private   static ICallServices callServicesASalV2;

    public static SasServicesTools getInstance() {
        if (instance == null) {
            instance = new SasServicesTools();
        }
        return instance;
    }

    /**
     * Needs a user with an entity; a null user is reported with the SAS host message from the
     * bundle.
     */
    public String getCodeEntite(String codeUtilisateur) throws Exception {
        Utilisateur utilisateur = getUtilisateur(codeUtilisateur);
        if (utilisateur != null) return utilisateur.getRefEntite().getCode();
        else throw new FonctionnelleException("EXP_SAS_SERVICE_INDISPONIBLE", BundleTools.getInstance().getDefaultMessage(HOST_SAS));
    }

    public Utilisateur getUtilisateur(String codeUtilisateur) throws Exception {
        // A cache hit skips the remote call entirely, including any change made to the user in the
        // directory since.
        Utilisateur utilisateur = mapUsers.get(codeUtilisateur);
        if (utilisateur != null) return utilisateur;
        ObjetInVO voIn=new ObjetInVO();
        voIn.setService("ASAL_U_001");
        voIn.setCodeBanque("02282");
        voIn.setCodeFede("54");
        voIn.setCodeSas(codeUtilisateur);
        // The reply body is cast to RechDetailsVO; a null body maps to a null user, and a null
        // user is never returned from the cache because get gives null.
        OutObject voOut =  (OutObject)getCallServicesASal().invokeServices(voIn);
        RechDetailsVO rechDetailsVO = (RechDetailsVO) voOut.getBody();
        utilisateur = convertRechDetailsVOToUtilisateur(rechDetailsVO);
        mapUsers.put(codeUtilisateur, utilisateur);
        return utilisateur;
    }

    public Utilisateur getUtilisateurWithResources(String codeUtilisateur) throws Exception {
        // A cached user with a non-empty functionality list is returned at once; otherwise
        // profiles and functionalities are computed and stored on the same object.
        Utilisateur utilisateur = mapUsers.get(codeUtilisateur);
        try {
            if (utilisateur != null) {
                List<Fonctionnalite> listFonctionnalite = utilisateur.getRefFonctionnalite();
                if (listFonctionnalite != null && !listFonctionnalite.isEmpty()) return utilisateur;
                setFonctionnalitesAndProfil(utilisateur);
                return utilisateur;
            }
            utilisateur = getUtilisateur(codeUtilisateur);
            if (utilisateur == null) throw new FonctionnelleException("USER_NOT_FOUND_IN_SAS");
            setFonctionnalitesAndProfil(utilisateur);
        } catch (FonctionnelleException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new FonctionnelleException("EXP_ASAL_SERVICE_INDISPONIBLE");
        }
        return utilisateur;
    }

    private void setFonctionnalitesAndProfil(Utilisateur utilisateur) throws Exception {
        try {
            // A user with no code returns early, with profiles and functionalities still unset.
            if(utilisateur.getCodeUser()==null) return;
            IAutorisationManager manager = (IAutorisationManager) ServicesFactory.getService(IAutorisationManager.class);
            // Every action known to the authorisation manager becomes an "SF" key in the request,
            // next to one "SP" key per IProfil constant.
            List<Fonctionnalite> listFonctionnalite = (List<Fonctionnalite>) manager.getActions(new Fonctionnalite());
            SetRessourcesVO setRessourcesVO = convertFonctionalitesToSetRessourcesVO(listFonctionnalite);
            setRessourcesVO.setIdsIdentifiant(utilisateur.getLogin());
            // The SAS reply replaces the request object; its map holds, for each key sent, a list
            // whose first element marks the grant.
            setRessourcesVO = (SetRessourcesVO) getCallServicesSas().invokeServices(setRessourcesVO, UC_SASTR02);
            List<Profil> listProfillUser = new ArrayList<>();
            HashMap mapResources = setRessourcesVO.getMapRessourcesAutor();
            Set<String> keys = mapResources.keySet();
            for (String key : keys) {
                Object object = mapResources.get(key);
                // A null or empty list counts as not granted.
                if (object == null || ((List) object).isEmpty()) continue;
                int ok = (int) ((List) object).get(0);
                // Only value 1 grants, and keys containing "SF" are functionality keys, so only
                // profile keys become profiles; for example "SP003MIS" with [1] yields a Profil
                // with code "3".
                if (ok == 1 && key.indexOf("SF") < 0)
                    listProfillUser.add(getProfil(key));
            }
            // Profiles must be stored before getUserFonctionnalites runs, because it reads them
            // from the user.
            utilisateur.setRefProfils(listProfillUser);
            List<Fonctionnalite> listFctUser = getUserFonctionnalites(utilisateur);
            utilisateur.setRefFonctionnalite(listFctUser);
        } catch (Exception e) {
            // Any failure in this step, including a bad cast of a reply value, becomes the
            // SAS-unavailable exception without the host message.
            throw new FonctionnelleException("EXP_SAS_SERVICE_INDISPONIBLE");
        }
    }

    /**
     * @param utilisateur
     * @return liste des fonctionnalités selon le premier profil de l'utilisateur
     */
    public List getUserFonctionnalites(Utilisateur utilisateur){
        Fonctionnalite parametrage = new Fonctionnalite();
        parametrage.setCode(1);
        Fonctionnalite missionnement = new Fonctionnalite();
        missionnement.setCode(2);
        Fonctionnalite missionRecherchePrestataire = new Fonctionnalite();
        missionRecherchePrestataire.setCode(3);
        Fonctionnalite createMission = new Fonctionnalite();
        createMission.setCode(4);
        Fonctionnalite rechercherConsulterMission = new Fonctionnalite();
        rechercherConsulterMission.setCode(5);
        Fonctionnalite missionATraiter = new Fonctionnalite();
        missionATraiter.setCode(6);
        Fonctionnalite missionSoumise = new Fonctionnalite();
        missionSoumise.setCode(7);
        Fonctionnalite missionCloture = new Fonctionnalite();
        missionCloture.setCode(8);
        Fonctionnalite rechercherQuittance = new Fonctionnalite();
        rechercherQuittance.setCode(9);
        List actions = new ArrayList();
        if(utilisateur.getRefProfils()!=null && !utilisateur.getRefProfils().isEmpty()){
            Profil profil = (Profil) utilisateur.getRefProfils().get(0);
            if(profil.getCode().equals("7")) {
                actions.add(parametrage);
            }else if(profil.getCode().equals("3")){
                actions.add(missionnement);
                actions.add(rechercherConsulterMission);
                actions.add(missionATraiter);
                actions.add(missionSoumise);
                actions.add(missionCloture);
            }else if(profil.getCode().equals("1") || profil.getCode().equals("2")){
                actions.add(missionnement);
                actions.add(missionRecherchePrestataire);
                actions.add(createMission);
                actions.add(rechercherConsulterMission);
                actions.add(rechercherQuittance);
                actions.add(missionATraiter);
                actions.add(missionSoumise);
                actions.add(missionCloture);
            }else{
                actions.add(missionnement);
                actions.add(missionRecherchePrestataire);
                actions.add(rechercherConsulterMission);
                actions.add(rechercherQuittance);
                actions.add(missionATraiter);
                actions.add(missionSoumise);
                actions.add(missionCloture);
            }
        }
        return actions;
    }

    private Utilisateur convertRechDetailsVOToUtilisateur(RechDetailsVO rechDetailsVO) {
        if (rechDetailsVO == null) {
            return null;
        }
        Utilisateur utilisateur = new Utilisateur();
        utilisateur.setNomUser(rechDetailsVO.getNom() + " " + rechDetailsVO.getPrenom());
        utilisateur.setLogin(rechDetailsVO.getCodeSas());
        // Any code containing "PRT" loses its first three characters; for example "PRT123" becomes
        // user code "123", while the login keeps "PRT123".
        if(rechDetailsVO.getCodeSas().contains("PRT"))
            utilisateur.setCodeUser(rechDetailsVO.getCodeSas().substring(3));
        else
            utilisateur.setCodeUser(rechDetailsVO.getCodeSas());
        utilisateur.setMail(rechDetailsVO.getEmail());
        // Only the first phone entry is kept.
        if (rechDetailsVO.getLstTels() != null && rechDetailsVO.getLstTels().size() > 0) {
            utilisateur.setGsm(((TelItem) rechDetailsVO.getLstTels().get(0)).getTelno());
        }

        utilisateur.setRefEntite(new EntiteOrgVO(rechDetailsVO.getCodeObjOrg(), rechDetailsVO.getLibObjOrg()));

        return utilisateur;
    }

    private SetRessourcesVO convertFonctionalitesToSetRessourcesVO(List<Fonctionnalite> listFonctionnalite ) throws Exception {
        // Profile codes are padded to three digits, so "3" becomes "SP003MIS"; functionality codes
        // are not padded, so code 12 becomes "SF12MIS".
        DecimalFormat decimalFormat = new DecimalFormat("000");
        SetRessourcesVO setRessourcesVO = new SetRessourcesVO();
        HashMap params = new HashMap();
        for (Fonctionnalite fonctionnalite : listFonctionnalite) {
            // Values are left null; the SAS service fills in the grants.
            params.put("SF"+fonctionnalite.getCode()+ "MIS", null);
        }
        Field[] fields = IProfil.class.getDeclaredFields();
        for (Field field : fields) {
            // Each IProfil field is read statically and must hold a String of digits, otherwise
            // the cast or Integer.valueOf throws.
            params.put("SP"+decimalFormat.format(Integer.valueOf((String)field.get("")))+"MIS", null);
        }
        setRessourcesVO.setMapRessourcesAutor(params);
        return setRessourcesVO;
    }

    private Integer getCodeFonctionnalite(String nameRessource) {
        if(nameRessource == null) return null;
        // Strips the markers and parses the rest, so "SF12MIS" gives 12; a key left with
        // non-digits throws NumberFormatException.
        nameRessource = nameRessource.replaceAll("SP","").replaceAll("SF","").replaceAll("MIS","");
        return Integer.valueOf(nameRessource);
    }

    private Profil getProfil(String keyRessource) throws Exception {
        Profil profil = new Profil();
        // Parsing drops the padding, so "SP003MIS" gives code "3", the same form the IProfil
        // constants hold.
        Integer codeProfil = Integer.valueOf(keyRessource.replaceAll("SP", "").replaceAll("MIS",""));
        profil.setCode(String.valueOf(codeProfil));
        Field[] fields = IProfil.class.getDeclaredFields();
        for (Field field : fields) {
            // The label is the name of the first IProfil constant whose value equals the code;
            // with no match the label stays unset.
            if(field.get("").equals(profil.getCode())){
                profil.setLibelle(field.getName());
                break;
            }
        }
        return profil;
    }

    private static com.eai.sibea.sasappel.rmiservices.ICallServices getCallServicesSas() throws FonctionnelleException {
        try {
            // Looked up once by the name "sasServices" and reused by every later call.
            if (callServicesSas == null) {
                callServicesSas = (com.eai.sibea.sasappel.rmiservices.ICallServices) ServicesFactory.getService("sasServices");
            }
        } catch (Exception e) {
            throw new FonctionnelleException("EXP_SAS_SERVICE_INDISPONIBLE", BundleTools.getInstance().getDefaultMessage(HOST_SAS));
        }
        return callServicesSas;
    }


    public List<Utilisateur> getUsersByEntite(String codeEntite) throws Exception {
        // Lists users of one section through ASAL_L_009, with the same fixed bank and federation
        // codes as the single-user lookup.
        ObjetInVO voIn=new ObjetInVO();
        voIn.setService("ASAL_L_009");
        voIn.setCodeBanque("02282");
        voIn.setCodeFede("54");
        voIn.setCodeSection(codeEntite);
        OutObject voOut =  (OutObject)getCallServicesASal().invokeServices(voIn);
        List<RechDetailsVO> lstUsers = ((RechListVO) voOut.getBody()).getLstSalarie();
        List<Utilisateur> result = new ArrayList<>();
        // Each entry is converted on its own; the result is never cached in mapUsers.
        if(!lstUsers.isEmpty()){
            for (RechDetailsVO user : lstUsers) {
                result.add(convertRechDetailsVOToUtilisateur(user));
            }
        }
        return result;
    }

    /**
     * Same ASAL_U_001 request as getUtilisateur, but uses the second service handle, skips the
     * cache and returns a UtilisateurGP.
     */
    public UtilisateurGP getUtilisateurs(String codeUtilisateur) throws Exception {
        ObjetInVO voIn=new ObjetInVO();
        voIn.setService("ASAL_U_001");
        voIn.setCodeBanque("02282");
        voIn.setCodeFede("54");
        voIn.setCodeSas(codeUtilisateur);
        OutObject voOut =  (OutObject)getCallServicesASalv2().invokeServices(voIn);
        RechDetailsVO rechDetailsVO = (RechDetailsVO) voOut.getBody();
        UtilisateurGP utilisateur = convertRechDetailsVOToUtilisateurs(rechDetailsVO);
        return utilisateur;
    }

    private UtilisateurGP convertRechDetailsVOToUtilisateurs(RechDetailsVO rechDetailsVO) {
        if (rechDetailsVO == null) {
            return null;
        }
        UtilisateurGP utilisateur = new UtilisateurGP();
        utilisateur.setNom(rechDetailsVO.getNom());
        utilisateur.setPrenom(rechDetailsVO.getPrenom());
        utilisateur.setMatricule(rechDetailsVO.getMatricule());
        utilisateur.setCodeSas(rechDetailsVO.getCodeSas());

        // This branch sets the final code: values containing "PRT" lose their first three
        // characters, replacing the full code set above.
        if (rechDetailsVO.getCodeSas().contains("PRT"))
            utilisateur.setCodeSas(rechDetailsVO.getCodeSas().substring(3));
        else
            utilisateur.setCodeSas(rechDetailsVO.getCodeSas());
        utilisateur.setEmail(rechDetailsVO.getEmail());
        return utilisateur;
    }

    /**
     * Looks up the same "AzalServices" name as getCallServicesASal but caches the result in a
     * separate field.
     */
    private static ICallServices getCallServicesASalv2() throws FonctionnelleException {
        try {
            if (callServicesASalV2 == null)
                callServicesASalV2 = (ICallServices) ServicesFactory.getService("AzalServices");
        }catch (Exception e){
            e.printStackTrace();
            throw new FonctionnelleException("EXP_ASAL_SERVICE_INDISPONIBLE", BundleTools.getInstance().getDefaultMessage(HOST_ASAL));
        }

        return callServicesASalV2;
    }
    /**
     * Lazily looks up and caches the handle used by getUtilisateur and getUsersByEntite; a lookup
     * failure reports the ASAL host message from the bundle.
     */
    private static ICallServices getCallServicesASal() throws FonctionnelleException {
        try {
            if (callServicesASal == null)
                callServicesASal = (ICallServices) ServicesFactory.getService("AzalServices");
        }catch (Exception e){
            e.printStackTrace();
            throw new FonctionnelleException("EXP_ASAL_SERVICE_INDISPONIBLE", BundleTools.getInstance().getDefaultMessage(HOST_ASAL));
        }

        return callServicesASal;
    }

}
