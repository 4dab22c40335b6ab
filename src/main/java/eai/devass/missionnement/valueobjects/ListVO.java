/*
 * Holds one single item and one list for each of eight kinds of value object, including missions,
 * conventions, providers and organisational entities, so several results can travel in one object.
 * Every field has a plain getter and setter and no other logic, so callers may fill and read the
 * slots in any order. No field depends on another.
 */
package eai.devass.missionnement.valueobjects;

import eai.devass.missionnement.valueobjects.metier.MissionVO;
import eai.devass.missionnement.valueobjects.parametrage.ConventionVO;
import eai.devass.missionnement.valueobjects.parametrage.DomaineActiviteVO;
import eai.devass.missionnement.valueobjects.parametrage.EntiteOrgVO;
import eai.devass.missionnement.valueobjects.parametrage.NatureMissionVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestataireVO;
import eai.devass.missionnement.valueobjects.parametrage.PrestationVO;
import eai.devass.missionnement.valueobjects.parametrage.ReferenceVO;

import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

/**
 * Implementing IValueObject lets this holder be passed wherever the framework expects that
 * interface type.
 */
public class ListVO implements IValueObject {
	/**
	 * The single-item fields start null and change only through their setters; nothing keeps a
	 * single item in step with the matching list, so missionVO need not be an element of
	 * listMissionVO.
	 */
	private MissionVO missionVO;
	private NatureMissionVO  natureMissionVO; 
	private DomaineActiviteVO domaineActiviteVO;
	private ConventionVO conventionVO;
	private PrestationVO prestationVO;
	private PrestataireVO prestataireVO;
	private ReferenceVO referenceVO;
	private EntiteOrgVO entiteOrgVO;
	/**
	 * List fields keep whatever reference the caller passes, without a copy, so a caller that
	 * later adds to its own list changes what the getter returns; they stay null, not empty, until
	 * set.
	 */
	private List<MissionVO> listMissionVO;
	private List<NatureMissionVO> listNatureMissionVO;
	private List<DomaineActiviteVO> listDomaineActiviteVO;
	private List<ConventionVO> listConventionVO;
	private List<PrestationVO> listPrestationVO;
	private List<PrestataireVO> listPrestataireVO;
	private List<ReferenceVO> listReferenceVO;
	private List<EntiteOrgVO> listEntiteOrgVO;
	
	
	/**
	 * Leaves every field null, so a caller reading a slot that was never filled must handle null.
	 */
	public ListVO()
	{

	}

	public List<MissionVO> getListMissionVO() {
		return listMissionVO;
	}

	/**
	 * Accepts null, which clears the slot, and does no check for duplicate or null elements.
	 */
	public void setListMissionVO(List<MissionVO> listMissionVO) {
		this.listMissionVO = listMissionVO;
	}

	public List<NatureMissionVO> getListNatureMissionVO() {
		return listNatureMissionVO;
	}

	public void setListNatureMissionVO(List<NatureMissionVO> listNatureMissionVO) {
		this.listNatureMissionVO = listNatureMissionVO;
	}

	public List<DomaineActiviteVO> getListDomaineActiviteVO() {
		return listDomaineActiviteVO;
	}

	public void setListDomaineActiviteVO(List<DomaineActiviteVO> listDomaineActiviteVO) {
		this.listDomaineActiviteVO = listDomaineActiviteVO;
	}

	public MissionVO getMissionVO() {
		return missionVO;
	}

	public void setMissionVO(MissionVO missionVO) {
		this.missionVO = missionVO;
	}

	public NatureMissionVO getNatureMissionVO() {
		return natureMissionVO;
	}

	public void setNatureMissionVO(NatureMissionVO natureMissionVO) {
		this.natureMissionVO = natureMissionVO;
	}
	
	public DomaineActiviteVO getDomaineActiviteVO() {
		return domaineActiviteVO;
	}
	
	public void setDomaineActiviteVO(DomaineActiviteVO domaineActiviteVO) {
		this.domaineActiviteVO = domaineActiviteVO;
	}

	public ConventionVO getConventionVO() {
		return conventionVO;
	}

	public void setConventionVO(ConventionVO conventionVO) {
		this.conventionVO = conventionVO;
	}

	public List<ConventionVO> getListConventionVO() {
		return listConventionVO;
	}

	public void setListConventionVO(List<ConventionVO> listConventionVO) {
		this.listConventionVO = listConventionVO;
	}
	
	public PrestationVO getPrestationVO() {
		return prestationVO;
	}
	
	public void setPrestationVO(PrestationVO prestationVO) {
		this.prestationVO = prestationVO;
	}
	
	public PrestataireVO getPrestataireVO() {
		return prestataireVO;
	}
	
	public void setPrestataireVO(PrestataireVO prestataireVO) {
		this.prestataireVO = prestataireVO;
	}
	
	public ReferenceVO getReferenceVO() {
		return referenceVO;
	}

	public void setReferenceVO(ReferenceVO referenceVO) {
		this.referenceVO = referenceVO;
	}

	public List<PrestationVO> getListPrestationVO() {
		return listPrestationVO;
	}
	
	public void setListPrestationVO(List<PrestationVO> listPrestationVO) {
		this.listPrestationVO = listPrestationVO;
	}
	
	public List<PrestataireVO> getListPrestataireVO() {
		return listPrestataireVO;
	}
	
	public void setListPrestataireVO(List<PrestataireVO> listPrestataireVO) {
		this.listPrestataireVO = listPrestataireVO;
	}

	public List<ReferenceVO> getListReferenceVO() {
		return listReferenceVO;
	}

	public void setListReferenceVO(List<ReferenceVO> listReferenceVO) {
		this.listReferenceVO = listReferenceVO;
	}

	public EntiteOrgVO getEntiteOrgVO() {
		return entiteOrgVO;
	}

	public void setEntiteOrgVO(EntiteOrgVO entiteOrgVO) {
		this.entiteOrgVO = entiteOrgVO;
	}

	public List<EntiteOrgVO> getListEntiteOrgVO() {
		return listEntiteOrgVO;
	}

	/**
	 * Like every setter here, it replaces the previous value outright, so a second call does not
	 * merge the two lists.
	 */
	public void setListEntiteOrgVO(List<EntiteOrgVO> listEntiteOrgVO) {
		this.listEntiteOrgVO = listEntiteOrgVO;
	}
	
	

}
